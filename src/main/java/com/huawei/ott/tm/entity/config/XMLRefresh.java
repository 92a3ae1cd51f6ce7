/*
 * Carries seventeen string settings inherited from XMLRefreshInfo and moves them between the
 * object and XML text. envelopSelf writes each non-null setting as its own element inside an
 * XMLRefresh wrapper, and addMessage supplies the last four, so the element order is fixed.
 * parseSelf gathers the text of every child of a DOM node into a name-to-text map. It then hands
 * that map to configUpdateA and configUpdateB, which overwrite a setting only when the map has
 * non-empty text for it. A refresh can therefore update some settings while the rest keep their
 * earlier values.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.config.XMLRefreshInfo;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLRefresh extends XMLRefreshInfo {
    /**
     * A null setting produces no element, and each value is appended exactly as held, with no
     * escaping. With only play set to "1", the result is
     * "<XMLRefresh>\r\n<Play>1</Play>\r\n</XMLRefresh>\r\n".
     */
    public String envelopSelf() {
        StringBuilder str = new StringBuilder();
        str.append("<XMLRefresh>\r\n");
        if (recmVodList != null) {
            str.append("<RecmVodList>").append(recmVodList).append("</RecmVodList>\r\n");
        }
        if (queryRecmdRegionContent != null) {
            str.append("<QueryRecmdRegionContent>").append(queryRecmdRegionContent).append("</QueryRecmdRegionContent>\r\n");
        }
        if (recommendChannelList != null) {
            str.append("<RecommendChannelList>").append(recommendChannelList).append("</RecommendChannelList>\r\n");
        }
        if (play != null) {
            str.append("<Play>").append(play).append("</Play>\r\n");
        }
        if (categoryList != null) {
            str.append("<CategoryList>").append(categoryList).append("</CategoryList>\r\n");
        }
        if (vodList != null) {
            str.append("<VodList>").append(vodList).append("</VodList>\r\n");
        }
        if (sitcomList != null) {
            str.append("<SitcomList>").append(sitcomList).append("</SitcomList>\r\n");
        }
        if (playBillList != null) {
            str.append("<PlayBillList>").append(playBillList).append("</PlayBillList>\r\n");
        }
        if (contentDetail != null) {
            str.append("<ContentDetail>").append(contentDetail).append("</ContentDetail>\r\n");
        }
        if (playBillContext != null) {
            str.append("<PlayBillContext>").append(playBillContext).append("</PlayBillContext>\r\n");
        }
        if (search != null) {
            str.append("<Search>").append(search).append("</Search>\r\n");
        }
        if (searchHistoryCount != null) {
            str.append("<SearchHistoryCount>").append(searchHistoryCount).append("</SearchHistoryCount>\r\n");
        }
        if (queryPlayBill != null) {
            str.append("<QueryPlayBill>").append(queryPlayBill).append("</QueryPlayBill>\r\n");
        }
        // Runs after QueryPlayBill and before the closing tag, so ChannelBoard, FullTextSearch,
        // AllChannel and ChannelList always come last.
        str = addMessage(str);
        str.append("</XMLRefresh>\r\n");
        return str.toString();
    }

    /**
     * Appends to the builder it is given and returns that same builder, so reassigning the result
     * changes nothing.
     */
    private StringBuilder addMessage(StringBuilder str) {
        if (channelBoard != null) {
            str.append("<ChannelBoard>").append(channelBoard).append("</ChannelBoard>\r\n");
        }
        if (fullTextSearch != null) {
            str.append("<FullTextSearch>").append(fullTextSearch)
                    .append("</FullTextSearch>\r\n");
        }
        if (allChannel != null) {
            str.append("<AllChannel>").append(allChannel).append("</AllChannel>\r\n");
        }
        if (channelList != null) {
            str.append("<ChannelList>").append(channelList).append("</ChannelList>\r\n");
        }
        return str;
    }

    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();

        NodeList childrenNodeList = node.getChildNodes();
        // Every child is stored, including whitespace text nodes under names such as "#text".
        // Those keys are never looked up, so they have no effect. If two children share a name,
        // the later one wins.
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // The two updates touch disjoint fields, so their order does not change the result.
        configUpdateA(paraValueMap);
        configUpdateB(paraValueMap);
    }

    private void configUpdateA(HashMap<String, String> paraValueMap) {
        // A missing element makes get return null and an empty one returns "", and
        // TextUtils.isEmpty is true for both, so either case keeps the current value. Only
        // non-empty text such as "5" replaces it.
        recmVodList = TextUtils.isEmpty(paraValueMap.get("RecmVodList")) ? recmVodList : paraValueMap.get("RecmVodList");
        queryRecmdRegionContent = TextUtils.isEmpty(paraValueMap.get("QueryRecmdRegionContent")) ? queryRecmdRegionContent : paraValueMap.get("QueryRecmdRegionContent");
        recommendChannelList = TextUtils.isEmpty(paraValueMap.get("RecommendChannelList")) ? recommendChannelList : paraValueMap.get("RecommendChannelList");
        play = TextUtils.isEmpty(paraValueMap.get("Play")) ? play : paraValueMap.get("Play");
        categoryList = TextUtils.isEmpty(paraValueMap.get("CategoryList")) ? categoryList : paraValueMap.get("CategoryList");
        vodList = TextUtils.isEmpty(paraValueMap.get("VodList")) ? vodList : paraValueMap.get("VodList");
        sitcomList = TextUtils.isEmpty(paraValueMap.get("SitcomList")) ? sitcomList : paraValueMap.get("SitcomList");
        playBillList = TextUtils.isEmpty(paraValueMap.get("PlayBillList")) ? playBillList : paraValueMap.get("PlayBillList");
        contentDetail = TextUtils.isEmpty(paraValueMap.get("ContentDetail")) ? contentDetail : paraValueMap.get("ContentDetail");
    }

    private void configUpdateB(HashMap<String, String> paraValueMap) {
        playBillContext = TextUtils.isEmpty(paraValueMap.get("PlayBillContext")) ? playBillContext : paraValueMap.get("PlayBillContext");
        search = TextUtils.isEmpty(paraValueMap.get("Search")) ? search : paraValueMap.get("Search");
        searchHistoryCount = TextUtils.isEmpty(paraValueMap.get("SearchHistoryCount")) ? searchHistoryCount : paraValueMap.get("SearchHistoryCount");
        queryPlayBill = TextUtils.isEmpty(paraValueMap.get("QueryPlayBill")) ? queryPlayBill : paraValueMap.get("QueryPlayBill");
        channelBoard = TextUtils.isEmpty(paraValueMap.get("ChannelBoard")) ? channelBoard : paraValueMap.get("ChannelBoard");
        fullTextSearch = TextUtils.isEmpty(paraValueMap.get("FullTextSearch")) ? fullTextSearch : paraValueMap.get("FullTextSearch");
        allChannel = TextUtils.isEmpty(paraValueMap.get("AllChannel")) ? allChannel : paraValueMap.get("AllChannel");
        channelList = TextUtils.isEmpty(paraValueMap.get("ChannelList")) ? channelList : paraValueMap.get("ChannelList");
    }

    @Override
    public String toString() {
        // Values are joined with commas in the same order as envelopSelf writes them, and an unset
        // field shows as "null".
        return recmVodList + "," + queryRecmdRegionContent + "," + recommendChannelList + "," + play + "," + categoryList + "," + vodList + "," + sitcomList + "," + playBillList + "," + contentDetail + "," + playBillContext + "," + search + "," + searchHistoryCount + "," + queryPlayBill + "," + channelBoard + "," + fullTextSearch + "," + allChannel + "," + channelList;
    }
}
