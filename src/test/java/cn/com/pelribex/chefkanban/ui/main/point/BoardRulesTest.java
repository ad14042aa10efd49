/*
 * Checks the board's card rules on hand-built dishes without an activity: KitchenTimeManager's
 * priority sort, three PointOrderProcessor rules and the speech URL built by KitchenVoiceHelper.
 * The PointOrderProcessor rules are left-card merging, the special-order filter and right-list
 * merging. Several rules read SettingPreference or static PushConstants fields, so each test sets
 * them before calling. tearDown clears the settings and resets isShowTable and hurryVoiceRemind.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.pelribex.chefkanban.http.bean.data.CyPushSpeechData;
import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlDetailBean;
import cn.com.pelribex.chefkanban.http.bean.data.PushData;
import cn.com.pelribex.chefkanban.http.bean.data.LeftBean;
import cn.com.pelribex.chefkanban.http.bean.data.RightBean;
import cn.com.pelribex.chefkanban.ui.common.KitchenTimeManager;
import cn.com.pelribex.chefkanban.ui.common.KitchenVoiceHelper;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

/**
 * The rules the board's cards rest on: priority states, merge keys, the special-order filter and the
 * right-hand list's merging.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

    @After
    public void tearDown() {
        SettingPreference.clear();
        PushConstants.isShowTable = false;
        PushConstants.hurryVoiceRemind = false;
    }

    /**
     * Builds a called-up dish of one portion, with standard time 20, warn time 10 and a display
     * time of showMinutes converted to milliseconds. The group order name and point code are both
     * set from order. Tests change single fields to reach each state.
     */
    private static KitchenControlDetailBean dish(String name, String order, long showMinutes) {
        KitchenControlDetailBean bean = new KitchenControlDetailBean();
        bean.setShowName(name);
        bean.setItemName(name);
        bean.setGroupOrderName(order);
        bean.setGroupPointCode(order);
        bean.setUnitName("份");
        bean.setLastQty(1);
        bean.setSaleTypeId(1);
        bean.setCallUpTime("2026-12-16T12:30:45.123456");
        bean.setServeWayCallUp("0");
        bean.setDetailShowTime(showMinutes * 60000L);
        bean.setStandardTime(20);
        bean.setWarnTime(10);
        bean.setShowCount("1份");
        return bean;
    }

    private static List<Integer> states(List<KitchenControlDetailBean> beans) {
        List<Integer> states = new ArrayList<>();
        for (KitchenControlDetailBean bean : beans) {
            states.add(bean.getPriorityState());
        }
        return states;
    }

    @Test
    public void priorityStatesFollowTimesAndFlagsAndSortAscending() {
        // 22 minutes passes the standard time of 20, 12 passes only the warn time of 10, and 2
        // passes neither; the flag dishes keep 2 minutes so only the flag decides.
        KitchenControlDetailBean overtime = dish("overtime", "1", 22);
        KitchenControlDetailBean warning = dish("warning", "1", 12);
        KitchenControlDetailBean hurry = dish("hurry", "1", 2);
        hurry.setHastenFlg(1);
        KitchenControlDetailBean urgent = dish("urgent", "1", 2);
        urgent.setServeWayId(3);
        KitchenControlDetailBean takeaway = dish("takeaway", "1", 2);
        takeaway.setServeWayId(2);
        KitchenControlDetailBean stopped = dish("stopped", "1", 2);
        stopped.setStopFlg(1);
        // At 30 minutes this dish would be overtime, but with no call-up time it ranks 9 instead.
        KitchenControlDetailBean waiting = dish("waiting", "1", 30);
        waiting.setCallUpTime(null);
        KitchenControlDetailBean calledUp = dish("calledUp", "1", 2);
        calledUp.setServeWayCallUp("1");
        KitchenControlDetailBean normal = dish("normal", "1", 2);
        // kitchenFlg 3 outranks the dish's 30 minutes and sorts it last, as 99.
        KitchenControlDetailBean kitchen = dish("kitchen", "1", 30);
        kitchen.setKitchenFlg(3);
        // With standard and warn times of -1 no time limit applies, so even 300 minutes ranks 5,
        // like normal.
        KitchenControlDetailBean noLimits = dish("noLimits", "1", 300);
        noLimits.setStandardTime(-1);
        noLimits.setWarnTime(-1);

        // The input is in nearly reverse order; the two dishes ranked 5 come out in their input
        // order, noLimits before normal.
        List<KitchenControlDetailBean> sorted = new KitchenTimeManager().sortByPriority(new ArrayList<>(Arrays.asList(
                kitchen, waiting, noLimits, normal, calledUp, stopped, takeaway, urgent, hurry, warning, overtime)));

        List<String> names = new ArrayList<>();
        for (KitchenControlDetailBean bean : sorted) {
            names.add(bean.getShowName());
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 5, 6, 7, 8, 9, 99), states(sorted));
        assertEquals(Arrays.asList("overtime", "hurry", "urgent", "warning", "noLimits", "normal", "calledUp",
                "takeaway", "stopped", "waiting", "kitchen"), names);
    }

    /**
     * Counts the left cards built from the dishes, passed as a fresh mutable list.
     */
    private static int cards(PointOrderProcessor processor, KitchenControlDetailBean... beans) {
        return processor.getLeftBeans(new ArrayList<>(Arrays.asList(beans))).size();
    }

    @Test
    public void mergeKeysDependOnMergeTimeAndTableMode() {
        PointOrderProcessor processor = new PointOrderProcessor();
        KitchenControlDetailBean first = dish("饭", "A1", 2);
        KitchenControlDetailBean second = dish("饭", "A2", 2);
        KitchenControlDetailBean other = dish("面", "A1", 2);

        // The two dishes named 饭 from orders A1 and A2 merge into one card of 2 portions, and 面
        // stays apart: 3 dishes give 2 cards.
        List<LeftBean> merged = processor.getLeftBeans(new ArrayList<>(Arrays.asList(first, second, other)));
        assertEquals(2, merged.size());
        assertEquals("2份", merged.get(0).getShowCount());

        // With table display on, the order joins the merge key, so the two 饭 dishes split again
        // into 3 cards.
        PushConstants.isShowTable = true;
        assertEquals(3, cards(processor, first, second, other));

        PushConstants.isShowTable = false;
        // With a merge time set, combineTimeFlg joins the key. Flags 1 and 2 keep the 饭 dishes
        // apart, and equal flags merge them back into 2 cards.
        SettingPreference.setMergeTime("5");
        first.setCombineTimeFlg(1);
        second.setCombineTimeFlg(2);
        assertEquals(3, cards(processor, first, second, other));
        second.setCombineTimeFlg(1);
        assertEquals(2, cards(processor, first, second, other));
    }

    @Test
    public void specialOrderFilterKeepsOnlyTheChosenStates() {
        PointOrderProcessor processor = new PointOrderProcessor();
        List<KitchenControlDetailBean> details = new ArrayList<>();
        for (int state : new int[]{1, 2, 3, 4, 5}) {
            KitchenControlDetailBean bean = dish("d" + state, "1", 2);
            bean.setPriorityState(state);
            details.add(bean);
        }
        // With the special-order switch off, the filter returns the very same list, not a copy.
        assertSame(details, processor.filterSpecialOrders(details));

        SettingPreference.setShowSpecialOrder(true);
        SettingPreference.setShowOvertime(true);
        SettingPreference.setShowHurry(true);
        // With overtime and hurry chosen, only states 1 and 2 remain, in their input order.
        assertEquals(Arrays.asList(1, 2), states(processor.filterSpecialOrders(details)));
    }

    @Test
    public void rightListMergesByPointOrByFood() {
        PointOrderProcessor processor = new PointOrderProcessor();
        SettingPreference.setShowRightOvertime(true);
        List<KitchenControlDetailBean> details = new ArrayList<>();
        // Three overtime dishes of 2 portions each, plus one warning dish at P1; only overtime is
        // switched on for the right list.
        for (String point : new String[]{"P1", "P1", "P2"}) {
            KitchenControlDetailBean bean = dish("饭", point, 25);
            bean.setPriorityState(1);
            bean.setLastQty(2);
            details.add(bean);
        }
        KitchenControlDetailBean warning = dish("饭", "P1", 12);
        warning.setPriorityState(4);
        details.add(warning);

        List<RightBean> byPoint = processor.buildRightBeans(details);
        assertEquals(2, byPoint.size());
        assertEquals("2份", byPoint.get(0).getShowCount());
        // The row shows only the time of day, cut from the ISO call-up timestamp that dish() sets.
        assertEquals("12:30:45", byPoint.get(0).getCallUpTime());
        // overtime minutes beyond the standard time
        assertEquals(25 - 1 - 20, byPoint.get(0).getDetailShowTime());

        SettingPreference.setShowRightFoodMerge(true);
        // Merged by food, the three overtime dishes give one row of 6, which shows the warning
        // dish is left out (it would make 8).
        List<RightBean> byFood = processor.buildRightBeans(details);
        assertEquals(1, byFood.size());
        assertEquals("6份", byFood.get(0).getShowCount());
    }

    @Test
    public void aHurrySpeechPushNamesItsFileWithSpacesEscaped() {
        // The device id equals the push's devId. The expected URL is connectUrl plus /cy7 plus the
        // speech path, with the space percent-encoded and the Chinese characters left as they are.
        SettingPreference.setDevID("board-1");
        PushConstants.connectUrl = "http://127.0.0.1:8700";
        PushConstants.hurryVoiceRemind = true;
        PushConstants.hurryVoiceRemindTimes = 1;
        CyPushSpeechData.SpeechData speech = new CyPushSpeechData.SpeechData();
        speech.setBusiCode(7);
        speech.setDevId("board-1");
        speech.setSpeechPath("/speech/催菜 A01.wav");
        CyPushSpeechData speechData = new CyPushSpeechData();
        speechData.setPushAction(Constants.SPEECH_INFO);
        speechData.setData(Arrays.asList(speech));
        PushData push = new PushData();
        push.setCyPushSpeechData(speechData);

        // fetchSpeechVoiceUrls gives an observable list of URLs; blockingFirst takes its first
        // emission.
        assertEquals(Arrays.asList("http://127.0.0.1:8700/cy7/speech/催菜%20A01.wav"),
                new KitchenVoiceHelper().fetchSpeechVoiceUrls(push).blockingFirst());
    }
}
