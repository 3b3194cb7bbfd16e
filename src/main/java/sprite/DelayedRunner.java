package sprite;

import app.sprite.GameState2;
import app.Counter2;
import app.cache.GameState;

import main.StringDecoder;

final class DelayedRunner implements Runnable
{

    DelayedRunner(Connector2 connector2)
    {
        owner = connector2;
    }

    public static Message toMessage(Object obj){
        Message message;
        if ( GameState2.getLimit() < 0)
        {
            message = Calculator.asMessage((Calculator)obj);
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
            calculator = ((Connector2)obj).calculator;
        }
        else
        {
            calculator = null;
        }
        return calculator;
    }

    public static Connector2 getOwner(Object obj){
        Connector2 connector2;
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
            Calculator.ready = true;
            getCalculator( getOwner( this ) ).label = false;
            getCalculator( getOwner( this ) ).debugEnabled = false;
            ArrayUtil.merge( CalendarOps.getNestedItem( getCalculator( getOwner( this ) ) ), Counter2.getCounterItem( getCalculator( getOwner( this ) ) ) );
        }

    }

    private Connector2 owner;
}
