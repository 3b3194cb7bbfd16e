/*
 * A Runnable that acts as a connect timeout for a worker's session. After a pause it checks
 * whether the session is still connecting; if so, it closes the connector, sets the shared
 * cancelled flag, clears the session's connecting and connected flags and reports the failure to
 * the session handler. The static accessors reach the worker, the session and the connector
 * through casts. Each one is gated by a global check and returns null when that check fails.
 */
package sprite;

import app.sprite.SocketConnector;
import app.sprite.ConnectionWorker;
import app.sprite.GameState2;
import app.Counter2;
import app.cache.GameState;

import main.StringDecoder;

public final class DelayedRunner implements Runnable
{

    /**
     * Stores the worker whose session run inspects later.
     */
    public DelayedRunner(ConnectionWorker connectionWorker)
    {
        worker = connectionWorker;
    }

    public static SocketConnector connectorOf(Object session){
        SocketConnector connector;
        if ( GameState2.getLimit() < 0)
        {
            connector = Calculator.connectorOf((Calculator)session);
        }
        else
        {
            connector = null;
        }
        return connector;
    }

    public static Calculator sessionOf(Object worker){
        Calculator session;
        if ( StringDecoder.hashKey() <= 0)
        {
            session = ((ConnectionWorker)worker).session;
        }
        else
        {
            session = null;
        }
        return session;
    }

    public static ConnectionWorker workerOf(Object runner){
        ConnectionWorker worker;
        if ( ArrayUtil.getFlag() < 0)
        {
            worker = ((DelayedRunner)runner).worker;
        }
        else
        {
            worker = null;
        }
        return worker;
    }

    // Waits 20 seconds, then cancels the connect and reports the failure if the session is still connecting
    @Override
    public final void run()
    {
        try
        {
            // An interrupt is swallowed, so an interrupted pause goes straight to the connecting
            // check earlier than planned.
            GameState.pause(20000L);
        }
        catch(InterruptedException e) { }
        if( CalendarOps.isConnecting( sessionOf( workerOf( this ) ) ) )
        {
            try
            {
                // Errors from closing are ignored so that the flags below are still reset and the
                // failure is still reported.
                ArrayUtil.closeSocket( connectorOf( sessionOf( workerOf( this ) ) ) );
            }
            catch(Exception exception) { }
            // Static, so the cancellation is visible to every session, not only this one.
            Calculator.cancelled = true;
            // Both flags are cleared so the session reads as neither connecting nor connected
            // after the timeout.
            sessionOf( workerOf( this ) ).connecting = false;
            sessionOf( workerOf( this ) ).connected = false;
            ArrayUtil.notifyConnectionFail( CalendarOps.getSessionHandler( sessionOf( workerOf( this ) ) ), Counter2.isMainSession( sessionOf( workerOf( this ) ) ) );
        }

    }

    private ConnectionWorker worker;
}
