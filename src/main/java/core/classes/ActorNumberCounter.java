/*
 * Steps a long counter from start toward end by a fixed amount on each act call, running
 * onUpdateCounter every step and onCompleteCounter when end is reached; lastUpdated doubles as the
 * running flag, with LastUpdatedNone meaning idle.
 */
package core.classes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import java.util.Calendar;

class ActorNumberCounter extends Actor{
    public static long LastUpdatedNone = -1;
    public long lastUpdated = LastUpdatedNone;
    public long start, end, duration, interval, step, counter;
    public RunnableAction onUpdateCounter, onCompleteCounter;

    public ActorNumberCounter() {
        onUpdateCounter = onCompleteCounter = new RunnableAction() {@Override public void run() {}};
    }

    public void start(long start, long end, long duration){
        this.start = start;
        this.end = end;
        this.duration = duration;
        calculateInterval();
        this.lastUpdated = Calendar.getInstance().getTimeInMillis();
        counter = start;
    }

    public void calculateInterval(){
        // End is reached after about 60 × duration / 1000 act calls: 0→600 with duration 1000
        // gives ((600/60)·1000)/1000 = 10 per call, 60 calls; differences under 60 truncate to 0
        // and become 1, and duration 0 throws ArithmeticException.
        step = (((end - start) / 60) * 1000) / duration;
        if(step == 0){
            step = 1;
        }
    }

    @Override
    public void act(float delta){
        if(lastUpdated != LastUpdatedNone){
            this.lastUpdated = Calendar.getInstance().getTimeInMillis();
            // Advances one step per call whatever delta is; the last step is clamped to end and
            // the flag cleared before onCompleteCounter, which fires before the final
            // onUpdateCounter.
            if(counter + step >= end){
                counter = end;
                lastUpdated = LastUpdatedNone;
                onCompleteCounter.run();
            }
            else {
                counter += step;
            }
            onUpdateCounter.run();
        }
    }
}
