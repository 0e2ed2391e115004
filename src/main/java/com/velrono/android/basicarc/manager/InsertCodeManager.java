/*
 * Wraps the qcode (insert-code) requests behind one lazily created singleton and works out a
 * product's qcode state from its timing and status fields. The manager holds only a weak reference
 * to the application context, and each request starts a new task. That happens only when the
 * previous task of the same kind is not RUNNING, so repeated calls while one is in flight are
 * dropped. The static VelronoInsertCode facade forwards to getInstance(). InsertCodeTask sends the
 * "use qcode" call and passes its start, success, error and finish to the caller's listener.
 */
package com.velrono.android.basicarc.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.controller.AbstractController;
import com.velrono.android.basicarc.model.bean.SuperfanProductBean;
import com.velrono.android.basicarc.model.bean.SuperfanQcodeStateBean;
import com.velrono.android.basicarc.model.bean.TimeInfoBean;
import com.velrono.android.basicarc.model.bean.UserdataBean;
import com.velrono.android.basicarc.network.io.VelronoApi;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.requestParam.SuperfanQcodeUseParam;
import com.velrono.android.basicarc.ui.activity.task.FLGenericTask;
import com.velrono.android.basicarc.util.VelronoUtils;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.module.asynctask.GetUserdataTask;

import java.lang.ref.WeakReference;

public class InsertCodeManager {

    /**
     * Keeps the application context rather than the caller's context, so an Activity is not
     * retained; if the reference is cleared, both request methods return without doing anything.
     */
    private final WeakReference<Context> mContextReference;
    /**
     * Lazily created by getInstance() from VelronoApplication.instance, so that field must be set
     * before the first call.
     */
    private static InsertCodeManager INSERTCODE_MANAGER = null;
    /**
     * Last status task started; kept so a second request can be skipped while it runs, and so
     * destoryInsertQcodeStatusTask can cancel it.
     */
    private GetUserdataTask mInsertQcodeStatsTask;
    /**
     * Last use task started; it blocks a new use request only while its status is RUNNING, and a
     * finished or cancelled task is replaced.
     */
    private InsertCodeTask mInsertCodeTask;

    private InsertCodeManager(Context context) {
        mContextReference = new WeakReference<Context>(context.getApplicationContext());
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads that both saw null from creating two managers.
     */
    private static void createInstance(Context context) {
        if (INSERTCODE_MANAGER == null) {
            synchronized (InsertCodeManager.class) {
                if (INSERTCODE_MANAGER == null) {
                    INSERTCODE_MANAGER = new InsertCodeManager(context);
                }
            }
        }
    }

    public static InsertCodeManager getInstance() {
        if (INSERTCODE_MANAGER == null) {
            createInstance(VelronoApplication.instance);
        }
        return INSERTCODE_MANAGER;
    }

    /**
     * Fetches user data with the "qcode" tag and reports it to the listener; if a status task is
     * already RUNNING, this listener gets no callback at all.
     */
    public void requestInsertCodeState(AbstractController.IAdapter<UserdataBean> listener) {
        if (null == mInsertQcodeStatsTask || mInsertQcodeStatsTask.getStatus() != AsyncTask.Status.RUNNING) {
            Context context = mContextReference.get();
            if (null == context) {
                return;
            }
            mInsertQcodeStatsTask = new GetUserdataTask(context, listener, "qcode");
            mInsertQcodeStatsTask.execute2();
        }
    }

    /**
     * Cancels the most recent status task through Utils.cancelTask, which is also handed null if
     * no request was ever made.
     */
    public void destoryInsertQcodeStatusTask() {
        Utils.cancelTask(mInsertQcodeStatsTask);
    }

    /**
     * Starts a use-qcode request for the given pid; the facade rejects an empty pid before this
     * point, but direct callers are not checked.
     */
    public void requestInsertCode(String pid, AbstractController.IAdapter<Boolean> listener) {
        if (null == mInsertCodeTask || mInsertCodeTask.getStatus() != AsyncTask.Status.RUNNING) {
            Context context = mContextReference.get();
            if (null == context) {
                return;
            }
            mInsertCodeTask = new InsertCodeTask(context,
                    pid, listener);
            mInsertCodeTask.execute2();
        }
    }

    /**
     * 查询当前插码状态
     */
    public InsertCodeState queryInsertState(SuperfanProductBean bean) {
        // A null product has no qcode data, so it is treated the same as an ineligible one.
        if (null == bean) {
            return InsertCodeState.NORMAL;
        }

        // Current time in seconds; the node window and the group start are compared against it in
        // the same unit.
        long curTime = VelronoUtils.getCurrentTimeSeconds();

        /**--- 团购活动开始时间 ---**/
        long groupStartTime = 0;
        // Without time info the group start stays 0, and curTime < 0 can never hold, so the result
        // falls through to NORMAL.
        if (null != bean.getTimeInfo()) {
            groupStartTime = bean.getTimeInfo().getStartTime();
        }

        SuperfanQcodeStateBean codeBean = bean.getqCodeBean();
        TimeInfoBean timeInfoBean = bean.getNodeTime();
        // The qcode status is only used inside the node window [start, end) and before the group
        // buy starts. Example: node 1000–2000, group start 2500, now 1500, stats 1 gives CAN_USE.
        // At now 2000 the result is NORMAL.
        if (null != codeBean && null != timeInfoBean
                && curTime >= timeInfoBean.getStartTime()
                && curTime < timeInfoBean.getEndTime()
                && curTime < groupStartTime) {
            // The status codes match the getValue() numbers of the enum constants; any other code
            // leaves the switch and ends at the final NORMAL.
            switch (codeBean.getStats()) {
                case 0:
                    return InsertCodeState.NORMAL;
                case 1:
                    return InsertCodeState.CAN_USE;
                case 2:
                    return InsertCodeState.CANNOT_USE;
                case 3:
                    return InsertCodeState.HAS_USED;
            }
        }

        return InsertCodeState.NORMAL;
    }

    /**
     * Static entry points, so callers need no reference to the manager; every method goes through
     * getInstance().
     */
    public static final class VelronoInsertCode {

        public static void requestInsertCodeState(AbstractController.IAdapter<UserdataBean> listener) {
            InsertCodeManager.getInstance().requestInsertCodeState(listener);
        }

        /**
         * An empty or null pid returns at once, so no task is created and the listener gets no
         * callback.
         */
        public static void requestInsertCode(String pid, AbstractController.IAdapter<Boolean> insertCodeListener) {
            if (TextUtils.isEmpty(pid))
                return;
            InsertCodeManager.getInstance().requestInsertCode(pid, insertCodeListener);
        }

        public static InsertCodeState queryInsertState(SuperfanProductBean bean) {
            return InsertCodeManager.getInstance().queryInsertState(bean);
        }

        public static void destoryInsertQcodeStatusTask() {
            InsertCodeManager.getInstance().destoryInsertQcodeStatusTask();
        }
    }

    /**
     * The constants carry the same integers as the server status codes read in queryInsertState.
     */
    public enum InsertCodeState {
        /**
         * <p>
         * 正常状态
         * <p>
         * 可插码状态
         * <p>
         * 不可插码状态
         * <p>
         * 已订购状态
         * 值为 {@link #getValue()}
         */

        NORMAL(0), CAN_USE(1), CANNOT_USE(2), HAS_USED(3);
        private int value;

        private InsertCodeState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Single request task; a null listener makes every callback a no-op.
     */
    public static final class InsertCodeTask extends FLGenericTask<Boolean> {
        private String pid;
        private AbstractController.IAdapter<Boolean> listener;

        public InsertCodeTask(Context ctx, String pid) {
            this(ctx, pid, null);
        }

        public InsertCodeTask(Context ctx, String pid, AbstractController.IAdapter<Boolean> listener) {
            super(ctx);
            this.pid = pid;
            this.listener = listener;
        }

        /**
         * Builds the request from the logged-in user's id, the pid and the current time in
         * seconds, and returns the API's boolean result.
         */
        @Override
        protected Boolean getContent() throws HttpException {
            SuperfanQcodeUseParam param = new SuperfanQcodeUseParam(ctx);
            param.uid = String.valueOf(VelronoApplication.userAuthdata.id);
            param.pid = pid;
            param.t = String.valueOf(VelronoUtils.getCurrentTimeSeconds());
            param.setApi("http://api.sample.example/app/v1/sf/useQcode.htm");
            return VelronoApi.getInstance(ctx).useSfQcode(param);
        }

        @Override
        protected void onSuccess(Boolean result) {
            // A false result only skips requestSuccess; it is not sent to requestError, so the
            // listener must not wait for one.
            if (result) {
                if (null != listener) {
                    listener.requestSuccess(result);
                }
            }
        }

        @Override
        protected void onAnyError(int errCode, String errMsg) {
            if (null != listener) {
                listener.requestError(errCode, errMsg);
            }
        }

        @Override
        protected void onTaskBegin() {
            if (null != listener) {
                listener.requestStart();
            }
        }

        @Override
        protected void onTaskFinished() {
            if (null != listener) {
                listener.requestEnd();
            }
        }
    }
}
