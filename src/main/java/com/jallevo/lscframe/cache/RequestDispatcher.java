/*
 * Sends every request through one lazily created dispatcher and routes each reply back to its
 * caller. sendRequest gives the request an id, puts it in the pending pool and posts a message to
 * the handler. handleMessage then hands it to RequestManager with this object as the
 * ResultCallback. onResult looks the id up, turns the JSON text into the request's model class and
 * calls the caller's callback with its tag. It then drops the entry from the pool.
 */
package com.jallevo.lscframe.cache;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.model.ResponseCallback;
import com.jallevo.lscframe.request.Request;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * @Description 请求分发器，所有请求经由该单例发送并在此处理返回结果。
 */

public final class RequestDispatcher implements Handler.Callback, ResultCallback {

    //所有请求id递增，只有一个分发器，所以此处用静态变量
    private static int nextRequestId = 0;

    /**
     * Created on the first sendRequest call and kept for the life of the process.
     */
    private static RequestDispatcher instance = null;

    //请求池，所有请求在这里等待执行结果的返回
    private List<PendingRequest> pendingRequests;

    private Handler handler;

    private RequestDispatcher() {

        pendingRequests = new LinkedList<>();
        // Handler(Callback) binds to the looper of the thread that creates it, which is the thread
        // that first calls sendRequest, so that thread must have a looper.
        handler = new Handler(this);
    }

    /**
     * 外部调用此方法设置请求参数并发送请求
     * @param request 请求参数
     */
    public static int sendRequest(int tag, Request request, ResponseCallback callback) {

        if (instance == null) {
            instance = new RequestDispatcher();
        }

        // Ids count up from 0 in call order; past Integer.MAX_VALUE the int wraps to negative
        // values.
        int requestId = nextRequestId++;
        PendingRequest pendingRequest = new PendingRequest(Objects.requireNonNull(instance),
                request, callback, requestId, tag);
        instance.pendingRequests.add(pendingRequest);
        //发送请求消息
        Message message = instance.handler.obtainMessage(838912,
                pendingRequest);
        // Submission is deferred to a later turn of the handler's looper, so the caller gets its
        // id back before RequestManager sees the request.
        instance.handler.sendMessage(message);

        return requestId;
    }

    /**
     * 移除待处理请求
     * @param requestId 将要被移除的请求id
     */
    private void removePendingRequest(int requestId) {

        // Removes only the first entry with a matching id, then breaks at once, so the loop never
        // goes on after the list changes.
        for (PendingRequest pendingRequest: pendingRequests) {
            if (pendingRequest.requestId == requestId) {
                pendingRequests.remove(pendingRequest);
                break;
            }
        }
    }

    /**
     * 查询期望的请求
     * @param requestId 期望查询的请求id
     * @return 期望请求的包装信息，若未找到则返回空引用
     */
    private PendingRequest findPendingRequest(int requestId) {

        PendingRequest expectedRequest = null;
        for (PendingRequest pendingRequest: pendingRequests) {
            if (pendingRequest.requestId == requestId) {
                expectedRequest = pendingRequest;
                break;
            }
        }

        return expectedRequest;
    }

    /**
     * 请求结果回调
     * @param requestId 回调的请求编号，若编号对不上返回的结果丢弃，不做处理
     * @param result 请求结果
     */
    @Override
    public void onResult(int requestId, String result) {

        // An id with no entry, for example one already answered and removed, is logged and
        // ignored.
        PendingRequest pendingRequest = findPendingRequest(requestId);
        if (pendingRequest == null) {
            LSCLog.logWarn("Data not found.");
            return;
        }

        // A null result reaches the callback as a null model, and the entry is removed.
        if (result == null) {
            pendingRequest.callback.onResult(pendingRequest.tag, null);
            removePendingRequest(requestId);
        }else {
            LSCLog.logDebug(result);
            BaseModel2 model = null;
            try {
                Class<? extends BaseModel2> cls = pendingRequest.request.getModelClass();
                if (cls == null) {
                    LSCLog.logError("Model class is null.");
                }else {
                    // A null model class or a Gson failure leaves model null, so the callback
                    // still runs but gets null instead of a model.
                    model = new Gson().fromJson(result, cls);
                }
            }catch (Exception e) {
                LSCLog.logErrorWithThrowable("Formatting json string to model error.", e);
            }

            // The callback runs before the entry is removed, and its boolean return value is
            // ignored.
            pendingRequest.callback.onResult(pendingRequest.tag, model);
            removePendingRequest(requestId);
        }
    }

    @Override
    public boolean handleMessage(Message message) {

        boolean isMsgValid = true;
        switch (message.what) {
            case 838912: {
                PendingRequest pendingRequest = (PendingRequest) message.obj;
                // Hands the id, the request and this dispatcher to RequestManager; the reply comes
                // back through onResult with the same id.
                RequestManager.submit(pendingRequest.requestId, pendingRequest.request, this);
                break;
            }
            default:
                // Returning false for any other code lets the Handler pass the message on to its
                // own handleMessage.
                isMsgValid = false;
                break;
        }

        return isMsgValid;
    }
}
