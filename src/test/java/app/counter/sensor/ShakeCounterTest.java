package app.counter.sensor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShakeCounterTest {

    @Test
    public void tenShakesCountTenThenOneMoreElevenAndAPauseStartsAgain() {
        ShakeCounter counter = new ShakeCounter();
        int[] told = {-1};
        counter.setLevelListener(count -> told[0] = count);
        for (int i = 1; i <= 9; i++) {
            counter.onShake();
        }
        assertEquals(0, counter.count);
        counter.onShake();
        assertEquals(10, told[0]);
        counter.onShake();
        assertEquals(11, told[0]);

        counter.lastTime -= 4000;
        counter.onShake();
        assertEquals(1, counter.level);
        assertEquals(11, counter.count);
    }
}
