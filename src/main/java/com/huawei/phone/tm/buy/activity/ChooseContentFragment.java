/*
 * Lets the user pick a set number of not-yet-subscribed channels or VOD items from a package and
 * hands their prices to the hosting purchase activity. The constructor fixes the mode (live
 * channels or VOD), the pick limit and a price list that runs parallel to the content list.
 * onCreateView counts the selectable items and binds the list adapter, whose chooseArray holds
 * each row's tick state. Each tap on a row toggles its tick and adds or removes the matching price
 * in selectObjects. Proceed checks the selection count against the limit, then a confirmation
 * dialog passes selectObjects to the activity.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.buy.adapter.ChooseContentAdapter;
import com.huawei.uicommon.tm.view.CustomDialog;

import java.util.ArrayList;

/**
 * The lint check is suppressed because the fragment takes its inputs through a non-default
 * constructor and keeps them only in fields, not in an arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class ChooseContentFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView mListView;

    private TextView proceedBtn;

    private TextView cancaleBtn;

    private TextView trips;

    private ArrayList<Channel> channeList;

    private ArrayList<Vod> vodList;

    private ChooseContentAdapter chooseContentAdapter;

    /**
     * Pick limit, parsed from the number passed to the constructor.
     */
    private int max = 0;

    /**
     * Number of items whose subscribed flag is 0, summed by getSize; it only ever grows until
     * onDestroyView resets it.
     */
    private int canChooseSize;

    private Product product;

    private boolean isLive;

    /**
     * Price objects for the ticked rows, in tick order; this is what is handed to the activity on
     * confirm.
     */
    private ArrayList<PriceObject> selectObjects;

    private ArrayList<PriceObject> channelpriceObjects;

    private ArrayList<PriceObject> vodpriceObjects;

    public ChooseContentFragment(ArrayList<Channel> channels, ArrayList<Vod> mVodList, boolean isLive,
            ArrayList<PriceObject> priceObjects, String number, String scenariotype, Product product) {
        this.isLive = isLive;
        this.channeList = channels;
        this.vodList = mVodList;
        this.product = product;
        // A non-numeric number throws NumberFormatException here.
        max = Integer.parseInt(number);

        selectObjects = new ArrayList<PriceObject>();

        // Only the price list for the current mode is stored; the other stays null and is never
        // read in that mode.
        if (this.isLive) {
            channelpriceObjects = priceObjects;
        } else {
            vodpriceObjects = priceObjects;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the count so that the next onCreateView recounts from zero rather than adding to
        // the old total.
        canChooseSize = 0;
    }

    /**
     * The list to count is chosen by whether vodList is null, so this must run before onCreateView
     * swaps null lists for empty ones; otherwise a null vodList would become empty and count zero.
     */
    private void getSize() {
        if (vodList == null) {
            for (Channel channel : channeList) {
                if (channel.getIntIssubscribed() == 0) {
                    canChooseSize++;
                }
            }
        } else {
            for (Vod vod : vodList) {
                if ("0".equals(vod.getmStrIssubscribed())) {
                    canChooseSize++;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_fragment, container, false);
        getSize();
        proceedBtn = (TextView) view.findViewById(R.id.proceed);
        cancaleBtn = (TextView) view.findViewById(R.id.cancle);
        trips = (TextView) view.findViewById(R.id.trips);
        mListView = (ListView) view.findViewById(R.id.content_listview);

        proceedBtn.setOnClickListener(this);
        cancaleBtn.setOnClickListener(this);
        mListView.setOnItemClickListener(this);

        trips.setText(getActivity().getString(R.string.you_can) + " " + max + " "
                + getActivity().getString(R.string.channel_in_package));

        // The adapter receives both lists, so a null list for the unused mode is replaced with an
        // empty one.
        if (channeList == null)
            channeList = new ArrayList<Channel>();
        if (vodList == null)
            vodList = new ArrayList<Vod>();

        chooseContentAdapter = new ChooseContentAdapter(channeList, vodList, getActivity(), max, isLive);
        mListView.setAdapter(chooseContentAdapter);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // position indexes the content list for the current mode and, in parallel, its price list,
        // so both lists must keep the same order and length.
        if (isLive ? channeList.get(position).getIntIssubscribed() == 0
                : "0".equals(vodList.get(position).getmStrIssubscribed())) {
            // Rows already subscribed are ignored; an unticked row is ticked, and a ticked row is
            // unticked.
            if (chooseContentAdapter.chooseArray[position] == false) {
                // A new tick is added only when the adapter's getChooseSize() returns true.
                if (chooseContentAdapter.getChooseSize()) {
                    chooseContentAdapter.chooseArray[position] = true;

                    if (isLive) {
                        selectObjects.add(channelpriceObjects.get(position));
                    } else {
                        selectObjects.add(vodpriceObjects.get(position));
                    }

                }
            } else {
                chooseContentAdapter.chooseArray[position] = false;

                if (isLive) {
                    // Removal uses equals, so the first matching price object is dropped.
                    selectObjects.remove(channelpriceObjects.get(position));
                } else {
                    selectObjects.remove(vodpriceObjects.get(position));
                }
            }

            chooseContentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                getActivity().finish();
                break;

            case R.id.proceed:
                proceed();
                break;

            default:
                break;
        }
    }

    private void proceed() {
        int size;
        // When there are enough selectable items, the full limit is required: with max 3,
        // canChooseSize 5 and 2 ticked, 2 < 3 shows a long toast asking for 3 and returns.
        if (max <= canChooseSize) {
            size = selectObjects.size();
            if (size < max) {
                Toast.makeText(
                        getActivity(),
                        getActivity().getString(R.string.please_c) + " " + max + " "
                                + getActivity().getString(R.string.chananels_c), 1).show();
                return;
            }

        }
        // When there are fewer selectable items than the limit (for example max 3, canChooseSize
        // 2), any non-empty selection is accepted, and the toast names canChooseSize instead.
        if (max > canChooseSize) {
            if (selectObjects.isEmpty()) {

                Toast.makeText(
                        getActivity(),
                        getActivity().getString(R.string.please_c) + " " + canChooseSize + " "
                                + getActivity().getString(R.string.chananels_c), 1).show();
                return;

            }

        }

        // The negative button does nothing beyond the dialog's own handling; only the positive
        // button continues the purchase.
        CustomDialog customDialog = new CustomDialog.Builder(getActivity()).setTitle(R.string.notification)
                .setMessage(R.string.buy_note)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The host activity must be a BuyProductActivity, or this cast throws
                        // ClassCastException.
                        BuyProductActivity activity = (BuyProductActivity) getActivity();
                        activity.setPriceObject(selectObjects);
                        // A product flag of "0" leads to querying the payment type; any other
                        // value adds the selection to the cart.
                        if ("0".equals(product.getIssubscribed())) {
                            activity.queryPaytype();
                        } else {
                            activity.addArcart();
                        }
                    }
                }).create();
        customDialog.show();

    }

}
