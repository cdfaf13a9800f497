package com.evdevan.comm.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.R;

/**
 * The blank view of a page that loads over the network: put into the page's container with
 * initBlankView, then shown as "no data" or "request failed", or hidden when data came.
 */
public class RequestTipUtils {

    private View blankView;
    private ImageView blankImage;
    private ImageView failImage;
    private TextView contentText;

    public void initBlankView(ViewGroup container) {
        blankView = LayoutInflater.from(container.getContext()).inflate(R.layout.base_request_blank_layout, container, false);
        blankImage = blankView.findViewById(R.id.iv_blank);
        failImage = blankView.findViewById(R.id.iv_fail);
        contentText = blankView.findViewById(R.id.tv_content);
        blankView.setVisibility(View.GONE);
        container.addView(blankView);
    }

    public void showEmptyBlankView() {
        show(true, R.string.base_load_data_no_data4);
    }

    public void showFaileBlankView() {
        show(false, R.string.base_net_work_error);
    }

    /**
     * Ends a load by its result: 200 shows the content, 403 (no data) the empty tip, anything
     * else the failure tip in its place.
     */
    public void finishLoading(int resultCode, View content) {
        if (resultCode == 200) {
            hideBlankView();
            content.setVisibility(View.VISIBLE);
            return;
        }
        content.setVisibility(View.GONE);
        if (resultCode == 403) {
            showEmptyBlankView();
        } else {
            showFaileBlankView();
        }
    }

    public void hideBlankView() {
        if (blankView != null) {
            blankView.setVisibility(View.GONE);
        }
    }

    private void show(boolean empty, int textId) {
        if (blankView == null) {
            return;
        }
        blankImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        failImage.setVisibility(empty ? View.GONE : View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(textId);
        blankView.setVisibility(View.VISIBLE);
    }
}
