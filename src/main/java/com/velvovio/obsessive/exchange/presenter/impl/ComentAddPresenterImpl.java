/*
 * Submits a comment with its contents and three point values through CommentAddInteractorImpl and
 * reports the outcome to the comment-add view. addComment shows a loading dialog and sends the
 * request tagged addComment. onSuccess hides the dialog and calls addCommSucc only when the status
 * equals ParamUtil.STATUS_NET; otherwise it shows the server message as a toast. onError and
 * onException toast the text they receive.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;

import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.CommentAddInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.CommentAddPresenter;
import com.velvovio.obsessive.exchange.view.CommentAddViewStore;

import java.util.HashMap;
import java.util.Map;

public class ComentAddPresenterImpl implements CommentAddPresenter, BaseLoadedListener<Object> {
    /**
     * onSuccess matches on this value, addComment, so a response carrying any other tag is
     * ignored.
     */
    public static String addComent = "addComment";
    private Context mContext = null;
    private CommentAddViewStore mView = null;
    private CommentAddInteractorImpl interactor;

    public ComentAddPresenterImpl(Context context, CommentAddViewStore View) {
        if (View == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        } else {
            this.mContext = context;
            this.mView = View;
            this.interactor = new CommentAddInteractorImpl(this);
        }
    }

    @Override
    public void onSuccess(String event_tag, Object data) {
        this.mView.hideLoadingDialog();
        // A response with another tag does nothing more, but the dialog has already been hidden
        // above.
        if (addComent.equals(event_tag)) {
            CommEntry mComm = (CommEntry) data;
            if (ParamUtil.STATUS_NET.equals(mComm.statusStr)) {
                this.mView.addCommSucc(event_tag);
            } else {
                this.mView.showToast(mComm.msg);
            }
        }

    }

    @Override
    public void onError(String msg) {
        this.mView.hideLoadingDialog();
        this.mView.showToast(msg);
    }

    @Override
    public void onException(String msg) {
        this.mView.hideLoadingDialog();
        this.mView.showToast(msg);
    }

    @Override
    public void addComment(String comment_id, String contents, String rel_point, String deliver_point, String service_point) {
        // All five fields are put unconditionally, so a null argument is stored as a null value,
        // and the three points pass through as strings with no range checks.
        Map<String, String> params = new HashMap<String,String>();
        params.put("comment_id", comment_id);
        params.put("contents", contents);
        params.put("rel_point", rel_point);
        params.put("deliver_point", deliver_point);
        params.put("service_point", service_point);
        // The dialog is shown before the request starts, and every callback hides it.
        this.mView.showLoadingDialog("加载中...");
        this.interactor.addComent(addComent, "http://203.0.113.1/user/comment.html", params);
    }
}
