package com.espressif.iot.esptouch.task;

import com.espressif.iot.esptouch.IEspTouchResult;
import com.espressif.iot.esptouch.IEsptouchListener;

import java.util.List;

/**
 * 
 * 配网的基本接口
 *
 */
public interface IBaseEspTouchTask
{
    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time
     * constant. Every implementer sees it as true, and branches guarded by it cannot be switched
     * off at run time.
     */
    public static boolean DEBUG = true;

    /**
     * Interrupt the {@link #executeForResult()} or
     * {@link #executeForResults(int)}
     * 
     * @see #isCancelled()
     */
    public void interrupt();

    /**
     * Whether the task is cancelled
     * 
     * @see #interrupt()
     */
    public boolean isCancelled();

    /**
     * Set the esptouch listener.
     * 
     * @param esptouchListener the esptouch listener
     */
    public void setEsptouchListener(IEsptouchListener esptouchListener);

    /**
     * Execute the esptouch task and return the result
     * 
     * @return the IEsptouchResult of the task
     */
    public IEspTouchResult executeForResult() throws RuntimeException;

    /**
     * Execute the esptouch task and return the expect count of result
     *
     * @param expectCount the expected count of results
     * @return the list of IEsptouchResult of the task
     */
    public List<IEspTouchResult> executeForResults(int expectCount) throws RuntimeException;
}
