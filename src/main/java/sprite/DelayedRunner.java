package sprite;

import app.sprite.SocketConnector;
import app.sprite.ConnectionWorker;
import app.sprite.GameState2;
import app.Counter2;
import app.cache.GameState;

import main.StringDecoder;

public final class DelayedRunner implements Runnable
{

    public DelayedRunner(ConnectionWorker connector2)
    {
        owner = connector2;
    }

    public static SocketConnector toMessage(Object obj){
        SocketConnector message;
        if ( GameState2.getLimit() < 0)
        {
            message = Calculator.messageOf((Calculator)obj);
        }
        else
        {
            message = null;
        }
        return message;
    }

    public static Calculator getCalculator(Object obj){
        Calculator calculator;
        if ( StringDecoder.hashKey() <= 0)
        {
            calculator = ((ConnectionWorker)obj).session;
        }
        else
        {
            calculator = null;
        }
        return calculator;
    }

    public static ConnectionWorker getOwner(Object obj){
        ConnectionWorker connector2;
        if ( ArrayUtil.getFlag() < 0)
        {
            connector2 = ((DelayedRunner)obj).owner;
        }
        else
        {
            connector2 = null;
        }
        return connector2;
    }

    // Waits 20 seconds, then resets the calculator if it is still enabled
    @Override
    public final void run()
    {
        try
        {
            GameState.pause(20000L);
        }
        catch(InterruptedException interruptedexception) { }
        if( CalendarOps.readEnabledField( getCalculator( getOwner( this ) ) ) )
        {
            try
            {
                ArrayUtil.refreshObject( toMessage( getCalculator( getOwner( this ) ) ) );
            }
            catch(Exception exception) { }
            Calculator.baseImage = true;
            getCalculator( getOwner( this ) ).label = false;
            getCalculator( getOwner( this ) ).debugEnabled = false;
            ArrayUtil.merge( CalendarOps.getNestedItem( getCalculator( getOwner( this ) ) ), Counter2.getCounterItem( getCalculator( getOwner( this ) ) ) );
        }

    }

    private ConnectionWorker owner;
}
