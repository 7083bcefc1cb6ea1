/*
 * Shows the signed-in user's profile. On each resume it either prompts a logged-out user to log in
 * or requests member info for the session user name. The reply (query 0) fills in the name and
 * avatar, saves them to UserSession and sizes a completion bar from how many of ten profile fields
 * are filled. The login prompt returns here with request code 1; a cancelled result asks the host,
 * which must implement UserFragmentListener, to refresh. Menu taps open the matching screens.
 */
package com.jallevo.zhbc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseFragment;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.model.UserInfoModel;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * 个人中心()
 */
public class UserFragment extends BaseFragment {

    /**
     * Host callback. It is set in onAttach and cleared in onDetach, so it is null while the
     * fragment is detached.
     */
    private UserFragmentListener listener;

    private LSCImageView avatarView;
    private TextView nameView;
    private TextView processLabel;  //完成度标签
    private TextView processBar;    //进度条控件
    private TextView processText;   //自定义进度条长度
    private View msgButton;
    private View modifyInfoButton;
    private View menuZoneView;

    /**
     * Shows a loading indicator and sends query 0 with this fragment as receiver. onResult handles
     * the reply and hides the indicator.
     */
    private void loadUserInfo() {
        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, MemberApi.getMemberInfo(UserSession.getUserName()), this);
    }

    public UserFragment() {
        // Required empty public constructor
    }

    /**
     * If the base class consumes the result, this method only hides the progress indicator. Query
     * 0 fills in the profile. Any other id returns false.
     */
    @Override
    public boolean onResult(int queryId, BaseModel2 result) {
        if (super.onResult(queryId, result)) {
            dismissProgress();
            return true;
        }
        switch (queryId) {
            case 0:
                UserInfoModel model = (UserInfoModel) result;
                // Only the first entry is used. A null or empty list leaves the views unchanged,
                // but the progress indicator is still hidden below.
                List<UserInfoModel.ListEntity> list = model.getList();
                if(list!=null && !list.isEmpty()) {
                    UserInfoModel.ListEntity listEntity = list.get(0);
                    // The avatar becomes the server path joined to the relative image name. This
                    // full string is what gets saved to the session and loaded into the view.
                    listEntity.setFaceImg(model.getPath()+listEntity.getFaceImg());

                    UserSession.saveUserInfo(listEntity);
                    String name = listEntity.getNickName();

                    // A null or empty nickname falls back to the account name for display. In that
                    // case no nickname is saved to the session.
                    if (name != null && !name.isEmpty()) {
                        UserSession.saveNickName(name);
                    } else {
                        name = listEntity.getAccount();
                    }
                    nameView.setText(name);
                    UserSession.saveAvatar(listEntity.getFaceImg());
                    LSCLog.logDebug("listEntity.getFaceImg()="+listEntity.getFaceImg());

                    // When images should load, the avatar is fetched from the full URL at a square
                    // size, with both sides taken from avatar_height and ic_avatar as the
                    // placeholder. Otherwise ic_avatar is shown directly.
                    if (CommonUtils.shouldLoadImage()) {
                        int height = getResources().getDimensionPixelOffset(R.dimen.avatar_height);
                        int width = getResources().getDimensionPixelOffset(R.dimen.avatar_height);
                        avatarView
                                .setPlaceholder(R.drawable.ic_avatar)
                                .setTargetSize(width, height)
                                .setImageURI(Uri.parse(listEntity.getFaceImg()));
                    } else {
                        avatarView.setImageResource(R.drawable.ic_avatar);
                    }
                    /**
                     *  完成度
                     */
                    int process = 0;
                    // Each non-empty profile field adds one, out of ten checks. So process runs
                    // from 0 to 10, and each point stands for 10 percent.
                    if (!listEntity.getAge().equals("")) {
                        ++process;
                    }
                    if (!listEntity.getIncome().equals("")) {
                        ++process;
                    }
                    if (!listEntity.getSex().equals("")){
                        ++process;
                    }
                    if(!listEntity.getNetAddress().equals("")){
                        ++process;
                    }
                    if(!listEntity.getNetEquipment().equals("")){
                        ++process;
                    }
                    if(!listEntity.getQq().equals("")){
                        ++process;
                    }
                    if(!listEntity.getNickName().equals("")){
                        ++process;
                    }
                    if(!listEntity.getProfession().equals("")){
                        ++process;
                    }
                    // The avatar was joined to the path above, so it counts when it is more than
                    // the path alone.
                    if(!listEntity.getFaceImg().equals(model.getPath())){
                        ++process;
                    }
                    if(!listEntity.getPlace().equals("")){
                        ++process;
                    }

                    // The bar's width is a share of processText's width, and the division happens
                    // first. Example: a width of 305 px with 7 filled fields gives 305/10*7 = 210
                    // px; with all 10 fields it gives 300 px.
                    ViewGroup.LayoutParams para = processBar.getLayoutParams();
                    int width = processText.getWidth();
                    para.width = width / 10 * process;
                    processBar.setLayoutParams(para);

                    // Shows the same count as a percentage; 7 filled fields gives 完成度70%.
                    String percent = "完成度" + process * 10 +"%";
                    processLabel.setText(percent);
                }
                // This runs whether or not an entry came back, so the indicator from loadUserInfo
                // is closed after every query 0 reply.
                dismissProgress();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_CANCELED && listener != null) {
                    listener.onRefreshRequested();
                }
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UserFragmentListener) {
            listener = (UserFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSearchFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_setting: {
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            }
            case R.id.user_msg: {
                startActivity(new Intent(getContext(), MsgListActivity.class));
                break;
            }
            case R.id.user_modify_info: {
                startActivity(new Intent(getContext(), ModifyUserInfoActivity.class));
                break;
            }
            case R.id.user_my_comment: {
                startActivity(new Intent(getContext(), MyCommentTabListActivity.class));
                break;
            }
            case R.id.user_my_picture: {
                startActivity(new Intent(getContext(), CommentListActivity.class)
                        .putExtra("type", "image"));
                break;
            }
            case R.id.user_view_history: {
                startActivity(new Intent(getContext(), ViewHistoryTabListActivity.class));
                break;
            }
            case R.id.user_my_collect: {
                startActivity(new Intent(getContext(), MyCollectTabListActivity.class));
                break;
            }
            case R.id.user_old_book_manage: {
                startActivity(new Intent(getContext(), OldBookActivity.class).putExtra("type", "user"));
                break;
            }
            case R.id.user_security_center: {
                startActivity(new Intent(getContext(), SecurityCenterActivity.class));
                break;
            }
            case R.id.user_suggest_and_feedback: {
                startActivity(new Intent(getContext(), SuggestAndComplaintActivity.class));
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        String name = UserSession.getUserName();
        if (name.isEmpty()) {
            if(MainActivity.currentTab == 5 || MainActivity.currentTab == 1 ) {
                AlertDialog dialog = SimpleDialog.create(getContext())
                        .setTitle(R.string.label_tip)
                        .setMessage(R.string.text_login_tip)
                        .setPositiveButton(R.string.label_login_now, new LoginPromptListener(this))
                        .build();
                dialog.setCancelable(false);
                dialog.show();
            }
        } else {
            loadUserInfo();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //顶部栏
        view.findViewById(R.id.user_setting).setOnClickListener(this);
        //选项栏
        view.findViewById(R.id.user_my_comment).setOnClickListener(this);
        view.findViewById(R.id.user_my_picture).setOnClickListener(this);
        view.findViewById(R.id.user_view_history).setOnClickListener(this);
        view.findViewById(R.id.user_my_collect).setOnClickListener(this);
        view.findViewById(R.id.user_old_book_manage).setOnClickListener(this);
        view.findViewById(R.id.user_security_center).setOnClickListener(this);
        view.findViewById(R.id.user_suggest_and_feedback).setOnClickListener(this);

        avatarView = (LSCImageView) view.findViewById(R.id.user_avatar);
        nameView = (TextView) view.findViewById(R.id.user_name);

        msgButton = view.findViewById(R.id.user_msg);
        msgButton.setOnClickListener(this);
        modifyInfoButton = view.findViewById(R.id.user_modify_info);
        modifyInfoButton.setOnClickListener(this);

        menuZoneView = view.findViewById(R.id.user_menu_zone);
        menuZoneView.setOnClickListener(this);

        processText=(TextView) view.findViewById(R.id.item_process);
        processBar = (TextView) view.findViewById(R.id.item_processbar);
        processLabel =(TextView) view.findViewById(R.id.item_processbar_label);
    }
}
