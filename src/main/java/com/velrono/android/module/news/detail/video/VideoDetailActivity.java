/*
 * Builds its launch Intent through makeIntent, then in onCreate finds four views and creates a
 * VideoDetailPresenter from the extras, forwarding onResume, onStop and onDestroy to it. The
 * presenter calls back through VideoDetailContract.View to fill the position, like and network
 * text and to show the error view. onCreate reads mtc, codeId, cateType and second from the
 * extras.
 */
package com.velrono.android.module.news.detail.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrono.android.basicarc.model.bean.mixed.viewmodel.ViewItem;
import com.velrono.android.lib.R;
import com.velrono.android.module.news.detail.video.interfaces.VideoDetailContract;
import com.velrono.android.module.videofeed.main.datafetcher.interfaces.IVideoBean;

import java.util.ArrayList;

/**
 * 视频详情页：由 VideoDetailPresenter 驱动，显示它报告的列表位置、点赞、网络状态和播放错误
 */
public class VideoDetailActivity extends Activity implements VideoDetailContract.View {
    static final String EXTRA_BEAN = "bean";
    static final String EXTRA_CODE_ID = "codeId";
    static final String EXTRA_MTC = "mtc";
    static final String EXTRA_CATE_TYPE = "cateType";
    static final String EXTRA_PROGRESS = "progress";
    static final String EXTRA_SECOND = "second";

    VideoDetailPresenter mPresenter;
    private TextView mPositionView;
    private TextView mLikeView;
    private TextView mNetworkView;
    private View mErrorView;

    public static Intent makeIntent(Context context, IVideoBean bean, String codeId, String mtc, int cateType, float progress, int second) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_CODE_ID, codeId);
        intent.putExtra(EXTRA_MTC, mtc);
        intent.putExtra(EXTRA_CATE_TYPE, cateType);
        intent.putExtra(EXTRA_PROGRESS, progress);
        intent.putExtra(EXTRA_SECOND, second);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        mPositionView = findViewById(R.id.video_detail_position);
        mLikeView = findViewById(R.id.video_detail_like);
        mNetworkView = findViewById(R.id.video_detail_network);
        mErrorView = findViewById(R.id.video_detail_error);
        Intent intent = getIntent();
        // getStringExtra returns null and getIntExtra falls back to 0 when an extra is absent, so
        // an Intent not built by makeIntent still creates a presenter.
        mPresenter = new VideoDetailPresenter(this, this, null, "", null, intent.getStringExtra(EXTRA_MTC),
                intent.getStringExtra(EXTRA_CODE_ID), intent.getIntExtra(EXTRA_CATE_TYPE, 0), 0, intent.getIntExtra(EXTRA_SECOND, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super, so the presenter resumes once the activity itself has resumed;
        // onStop and onDestroy forward the same way.
        mPresenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void updateData(ArrayList<ViewItem<IVideoBean>> data, int position) {
        // position is zero-based, so it is shown plus one; e.g. position 0 in a 5-item list fills
        // the format with 1 and 5.
        mPositionView.setText(getString(R.string.video_detail_position, position + 1, data.size()));
    }

    @Override
    public void updateLikeState(boolean isLiked, long count) {
        // count is passed as the format argument to whichever of the two strings isLiked selects.
        mLikeView.setText(getString(isLiked ? R.string.video_detail_liked : R.string.video_detail_not_liked, count));
    }

    @Override
    public void showError() {
        // Only makes the error view visible; nothing in this class hides it again.
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyNetWorkChanged(int state) {
        // state indexes the string array directly, e.g. 1 picks the second entry; a value outside
        // the array's range throws ArrayIndexOutOfBoundsException.
        mNetworkView.setText(getResources().getStringArray(R.array.video_detail_network_states)[state]);
    }
}
