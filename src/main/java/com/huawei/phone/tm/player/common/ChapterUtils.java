/*
 * Finds which chapter a playback position falls into, reading chapter start offsets as seconds and
 * the position as milliseconds.
 */
package com.huawei.phone.tm.player.common;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.facade.entity.content.Chapter;

import java.util.List;

/**
 * 切片信息工具类
 */
public class ChapterUtils {

	/**
	 * 获得当前切片index
	 * 
	 * @param chapterList 切片列表
	 * @param currentPosition 当前播放时间
	 * 
	 * @return 当前切片index
	 */
	public static int getChapterIndex(List<MediaInterface> chapterList, int currentPosition) {
		int index = 0;
		int length = chapterList.size();
		// Each pass tests the span from chapter i to the next chapter's start, and a position on a
		// shared boundary goes to the earlier chapter. Example: offsets 0, 60, 120 and position
		// 130000 match no span, so the result is the last index, 2. A position before the first
		// offset, or a list with fewer than two chapters, returns 0.
		for (int i = 0; i < length - 1; i++) {

			int starttime = Integer.parseInt(((Chapter) chapterList.get(i)).getmStrOfftime()) * 1000;
			int endtime = Integer.parseInt(((Chapter) chapterList.get(i + 1)).getmStrOfftime()) * 1000;

			if (currentPosition <= endtime && currentPosition >= starttime) {
				index = i;
				break;
			}
			if (i == length - 2 && currentPosition >= endtime) {
				index = length - 1;
				break;
			}
		}
		return index;
	}
}
