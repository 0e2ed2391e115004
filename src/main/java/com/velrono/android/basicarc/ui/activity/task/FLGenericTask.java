/*
 * Runs one blocking fetch on an AsyncTask and reports the outcome through overridable hooks. An
 * HttpException thrown by getContent is kept in mException and becomes an onAnyError call with its
 * status code and message. Any other exception is not caught here. AsyncTask makes mException,
 * written on the worker thread, visible to onPostExecute on the main thread.
 */
package com.velrono.android.basicarc.ui.activity.task;

import android.content.Context;
import android.os.AsyncTask;

import com.velrono.android.basicarc.network.http.HttpException;

/**
 * 网络任务: onTaskBegin (主线程) -> getContent (后台线程) -> onSuccess 或 onAnyError (主线程) -> onTaskFinished.
 * cancelAndClean 之后不再回调.
 */
public abstract class FLGenericTask<T> extends AsyncTask<Void, Void, T> {
    protected Context ctx;
    private HttpException mException;

    public FLGenericTask(Context context) {
        ctx = context;
    }

    protected abstract T getContent() throws HttpException;

    protected void onTaskBegin() {
    }

    protected void onSuccess(T result) {
    }

    protected void onAnyError(int code, String msg) {
    }

    protected void onTaskFinished() {
    }

    public void execute2() {
        // Uses the shared thread pool, so tasks run in parallel instead of queuing on the default
        // serial executor. Like execute, it must be called on the main thread and only once per
        // instance.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** 取消后 AsyncTask 调 onCancelled 而不是 onPostExecute. */
    public void cancelAndClean() {
        // Passing true interrupts the worker thread if getContent is still running.
        cancel(true);
    }

    @Override
    protected void onPreExecute() {
        onTaskBegin();
    }

    @Override
    protected T doInBackground(Void... voids) {
        try {
            return getContent();
        } catch (HttpException e) {
            mException = e;
            // The null result does not itself signal failure. onPostExecute checks mException, so
            // a getContent that returns null without throwing still reaches onSuccess with null.
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (mException != null) {
            onAnyError(mException.getStatusCode(), mException.getMessage());
        } else {
            onSuccess(result);
        }
        // Runs after either branch, so cleanup placed here happens on success and on HttpException
        // alike.
        onTaskFinished();
    }
}
