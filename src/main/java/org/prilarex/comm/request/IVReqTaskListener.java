package org.prilarex.comm.request;

import org.prilarex.utils.threading.IVTaskListener;

/**
 * 任务监听者,可以装饰这个IVReqTaskListener实现异步管理请求过程
 * @see IVReqManager#request(String, org.prilarex.comm.VReqData, IVReqTaskListener)
 *
 */
public interface IVReqTaskListener extends IVTaskListener{
}
