package app.coin.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldeza.bridge.coin.LevelBean;
import com.weldeza.bridge.coin.PanelsItemBean;
import com.weldeza.bridge.coin.RewardsItemBean;
import com.weldeza.bridge.coin.StatusBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;
import com.weldeza.bridge.coin.UserInfo;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The coin state computed from the task info: cash balance, withdraw threshold and progress. */
public class MoneyTaskUtilsTest {

    /** A task info with the coin panel (type 1) and one task at a coin rate and first withdraw level (fen). */
    private static TaskInfoEntity info(String coins, int rate, int firstLevel) {
        ArrayList<PanelsItemBean> panels = new ArrayList<>();
        panels.add(new PanelsItemBean("steps", 2, "9999"));
        if (coins != null) {
            panels.add(new PanelsItemBean("coins", 1, coins));
        }
        ArrayList<WithdrawBean> daily = new ArrayList<>(Arrays.asList(new WithdrawBean("daily", 1, firstLevel), new WithdrawBean("more", 2, 500)));
        StatusBean status = new StatusBean("go", 0, 0, rate, 7, 0, "", 0, 0, 0L, false, "0", 0,
                new RewardsItemBean(0, "coin"), new WithdrawInfo(daily), null);
        ArrayList<TasksItemBean> tasks = new ArrayList<>();
        tasks.add(new TasksItemBean("", 1, "withdraw", "", true, "", "", status));
        ArrayList<TaskInfoItemBean> taskInfo = new ArrayList<>();
        taskInfo.add(new TaskInfoItemBean(1, tasks, ""));
        return new TaskInfoEntity(new UserInfo(0L, 0, new LevelBean(1, "", "", ""), false, panels), taskInfo);
    }

    @Test
    public void balanceBelowTheFirstLevelIsNotWithdrawable() {
        MoneyState state = MoneyTaskUtils.buildTaskKey(info("1200", 100, 30));
        assertEquals(10000, state.getLimit());
        assertEquals(new BigDecimal("0.12"), state.getBalance());
        assertEquals(40, state.getCount());
        assertFalse(MoneyState.enabled);
        assertEquals(7, state.getThreshold());
        assertEquals(30, MoneyState.withdrawBean.getLevel());
    }

    @Test
    public void reachingTheFirstLevelMakesItWithdrawableAndProgressStopsAt100() {
        MoneyState state = MoneyTaskUtils.buildTaskKey(info("3000", 100, 30));
        assertTrue(MoneyState.enabled);
        assertEquals(100, state.getCount());
        state = MoneyTaskUtils.buildTaskKey(info("9000", 100, 30));
        assertEquals(100, state.getCount());
        assertEquals(new BigDecimal("0.90"), state.getBalance());
    }

    @Test
    public void withoutCoinPanelTheLastCoinCountStays() {
        MoneyTaskUtils.buildTaskKey(info("2400", 100, 30));
        MoneyState state = MoneyTaskUtils.buildTaskKey(info(null, 200, 30));
        assertEquals("2400", state.getLabel());
        assertEquals(20000, state.getLimit());
        assertEquals(new BigDecimal("0.12"), state.getBalance());
    }
}
