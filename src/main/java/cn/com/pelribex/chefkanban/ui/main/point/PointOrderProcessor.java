/*
 * Turns a list of kitchen order details into the two display lists of a point screen. getLeftBeans
 * groups details by a merge key and folds each group into one LeftBean with quantity text, then
 * orders the beans by priority block and show time, and can also cluster equal item names.
 * buildRightBeans keeps only the overtime, hurry and warning items enabled in settings and folds
 * them into RightBeans, either per point or per food. filterSpecialOrders can run first to narrow
 * the input. Results live in instance fields that are reused and cleared at the start of each
 * call, so one instance must not serve overlapping calls; clearCaches empties them between uses.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlDetailBean;
import cn.com.pelribex.chefkanban.http.bean.data.LeftBean;
import cn.com.pelribex.chefkanban.http.bean.data.RightBean;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.FoodConstants;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.MathUtils;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 点位订单处理器
 * 负责订单的分组、排序、过滤等业务逻辑处理
 */
public class PointOrderProcessor {

    // 分组缓存
    private LinkedHashMap<String, List<KitchenControlDetailBean>> groupedDetails; // 按合并键分组
    /**
     * Maps each priority value to its beans. Keys are kept in the order each priority first
     * appears in the sorted leftBeans, and that order fixes the order of priority blocks in
     * sortedBeans.
     */
    private Map<Integer, List<LeftBean>> leftByPriority; // 按优先级分组
    /**
     * Holds one bean per merge group, built by buildLeftBeans and then sorted by LeftBean's own
     * ordering.
     */
    private List<LeftBean> leftBeans;
    /**
     * Result of groupLeftByPriority. getLeftBeans returns this list itself when adjoining merge is
     * off, so callers hold the live field.
     */
    private List<LeftBean> sortedBeans;
    /**
     * Holds the same beans as sortedBeans, regrouped by item name; getLeftBeans returns it when
     * adjoining merge is on.
     */
    private List<LeftBean> mergedBeans;
    private Map<String, List<LeftBean>> mergeGroups; // 合并分组
    /**
     * Reused on each buildRightBeans call to collect beans by merge key before each group becomes
     * one RightBean.
     */
    private Map<String, List<RightBean>> rightGroups; // 右侧面板分组


    /**
     * 按detailShowTime降序排序LeftBean列表
     */
    private void sortLeftBeansByShowTime(List<LeftBean> list) {
        // Bubble sort in place, largest show time first. It swaps only on a strict less-than, so
        // beans with equal times keep their incoming order. Example: times 5, 9, 7 become 9, 7, 5.
        // An empty or one-item list is left as it is.
        for (int i = 1; i < list.size(); i++) {
            for (int j = 0; j < list.size() - i; j++) {
                if (list.get(j).getDetailShowTime() < list.get(j + 1).getDetailShowTime()) {
                    LeftBean temp = list.get(j + 1);
                    list.set(j + 1, list.get(j));
                    list.set(j, temp);
                }
            }
        }
    }

    /**
     * 创建合并后的RightBean
     */
    private RightBean createMergedRightBean(List<RightBean> group, RightBean template) {
        // The merged bean copies display fields from the template, which is the group's first
        // bean; unit text, lastQty and method/remark are not set on it.
        RightBean mergedBean = new RightBean();
        mergedBean.setCallUpTime(template.getCallUpTime());
        mergedBean.setGroupPointCode(template.getGroupPointCode());
        mergedBean.setDetailShowTime(template.getDetailShowTime());
        mergedBean.setStandardTime(template.getStandardTime());
        mergedBean.setGroupOrderName(template.getGroupOrderName());
        mergedBean.setPriorityState(template.getPriorityState());
        mergedBean.setHastenTimeForTimeStamp(template.getHastenTimeForTimeStamp());
        // 设置合并后的数量显示
        if (group.size() > 1) {
            if (!SettingPreference.getShowRightFoodMerge()) {
                // 未按食品合并，显示条目数量
                mergedBean.setShowCount(group.size() + template.getUnitStr());
            } else {
                // 按食品合并，显示总数量
                int totalCount = 0;
                for (RightBean bean : group) {
                    totalCount += bean.getLastQty();
                }
                mergedBean.setShowCount(totalCount + template.getUnitStr());
            }
        } else {
            mergedBean.setShowCount(template.getShowCount());
        }
        
        mergedBean.setShowName(template.getShowName());

        return mergedBean;
    }

    /**
     * 合并相邻项目
     */
    private boolean mergeAdjoinItems() {
        // When adjoining merge is off, nothing is rebuilt and mergedBeans keeps whatever it held
        // before; the caller then uses sortedBeans instead.
        if (Constants.isShowAdjoin) {
            if (mergeGroups == null) {
                mergeGroups = new LinkedHashMap<>();
            }
            if (mergedBeans == null) {
                mergedBeans = new ArrayList<>();
            }
            
            mergedBeans.clear();
            mergeGroups.clear();

            // 按itemName分组
            for (LeftBean bean : sortedBeans) {
                String itemName = bean.getItemName();
                if (mergeGroups.containsKey(itemName)) {
                    mergeGroups.get(itemName).add(bean);
                } else {
                    List<LeftBean> group = new ArrayList<>();
                    group.add(bean);
                    mergeGroups.put(itemName, group);
                }
            }

            // 合并组
            for (String key : mergeGroups.keySet()) {
                List<LeftBean> group = mergeGroups.get(key);
                if (group != null) {
                    mergedBeans.addAll(group);
                }
            }
            return true;
        }
        return false;
    }

    // ========== 核心业务逻辑方法 ==========

    /**
     * 对详情项进行分组和合并
     * @param details 原始详情列表
     */
    private void groupDetailsByKey(List<KitchenControlDetailBean> details) {
        // 初始化缓存
        if (groupedDetails == null) {
            groupedDetails = new LinkedHashMap<>();
        }
        groupedDetails.clear();

        // The merge setting is read once per call, so every detail in one pass is keyed the same
        // way.
        String mergeTime = SettingPreference.getMergeTime();
        for (KitchenControlDetailBean item : details) {
            String key;
            
            // With the 无限制 setting, details merge whatever their time. orderName joins the key
            // only while table numbers are shown, which keeps each table's dish separate. Any
            // other setting adds combineTimeFlg to the key, so only details sharing that flag
            // merge.
            if ("无限制".equals(mergeTime)) {
                // 无限制合并：根据桌号显示状态决定合并键
                if (PushConstants.isShowTable) {
                    // 显示桌号：按 itemName + remark + serviceWayId + orderName 分组
                    key = item.getItemNameAndRemarkAndServeWayIdAndOrderName();
                } else {
                    // 不显示桌号：按 itemName + remark + serviceWayId 分组
                    key = item.getItemNameAndRemarkAndServeWayId();
                }
            } else {
                // 有限制合并：按 itemName + remark + serviceWayId + combineTimeFlg 分组
                key = item.getItemNameAndRemarkAndServeWayIdAndCombineTimeFlg();
            }

            // 分组合并
            if (groupedDetails.containsKey(key)) {
                // Details with equal keys collect in one list in input order, and LinkedHashMap
                // keeps the groups in the order their keys first appear.
                groupedDetails.get(key).add(item);
            } else {
                addNewGroup(groupedDetails, key, item);
            }
        }
    }

    /**
     * 添加新分组
     */
    private void addNewGroup(Map<String, List<KitchenControlDetailBean>> groups, String key, KitchenControlDetailBean item) {
        List<KitchenControlDetailBean> newGroup = new ArrayList<>();
        newGroup.add(item);
        groups.put(key, newGroup);
    }

    /**
     * 按优先级对LeftBean进行分组和排序
     */
    private void groupLeftByPriority() {
        if (leftByPriority == null) {
            leftByPriority = new LinkedHashMap<>();
        }
        leftByPriority.clear();

        // 按优先级分组
        for (LeftBean bean : leftBeans) {
            // Beans are bucketed by priorityState in the order priorities first occur in the
            // already sorted leftBeans.
            int priority = bean.getPriorityState();
            if (leftByPriority.containsKey(priority)) {
                leftByPriority.get(priority).add(bean);
            } else {
                List<LeftBean> group = new ArrayList<>();
                group.add(bean);
                leftByPriority.put(priority, group);
            }
        }

        // 使用冒泡排序对每个优先级组进行排序
        if (sortedBeans == null) {
            sortedBeans = new ArrayList<>();
        }
        sortedBeans.clear();
        
        // Each priority block is re-sorted by show time, largest first, and then appended. The
        // final order is priority blocks in first-appearance order, then descending show time
        // within each block. The earlier Collections.sort only decides the block order and the
        // order of ties.
        for (Integer priority : leftByPriority.keySet()) {
            List<LeftBean> group = leftByPriority.get(priority);
            if (group != null) {
                sortLeftBeansByShowTime(group);
                sortedBeans.addAll(group);
            }
        }
    }

    /**
     * 构建LeftBean列表
     */
    private void buildLeftBeans() {
        if (leftBeans == null) {
            leftBeans = new ArrayList<>();
        }
        leftBeans.clear();

        // 构建LeftBean列表
        for (String key : groupedDetails.keySet()) {
            List<KitchenControlDetailBean> group = groupedDetails.get(key);
            // Sorts the group list stored in groupedDetails in place by the detail's own ordering.
            // After this, group.get(0) is the first detail in that order and supplies the shared
            // display fields.
            Collections.sort(group);  // 只排序，不复制

            LeftBean leftBean = new LeftBean();
            KitchenControlDetailBean detail = group.get(0);

            if (detail != null) {
                // 设置基本信息
                leftBean.setPriorityState(detail.getPriorityState());
                leftBean.setShowName(detail.getShowName());
                leftBean.setMethodTextAndRemark(detail.getMethodTextAndRemark());
                leftBean.setDetailShowTime(detail.getDetailShowTime());
                leftBean.setItemName(detail.getItemName());
                leftBean.setGroupName(detail.getGroupOrderName());

                // 计算数量
                float totalQty = 0.0F;
                // Quantities are summed as floats. An item whose saleTypeId is anything other than
                // 1 counts toward the take-away sum as well as the total.
                float takeAwayQty = 0.0F;

                if (!group.isEmpty()) {
                    for (KitchenControlDetailBean item : group) {
                        if (item.getSaleTypeId() != 1) {
                            takeAwayQty += item.getLastQty();
                        }
                        totalQty += item.getLastQty();
                    }
                }

                // 构建显示文本
                StringBuilder displayText = new StringBuilder();
                // Example: three items with lastQty 1, one of them take-away, give total 3 and
                // take-away 1. They show as 3 plus the unit name, then 1份 when tables are shown or
                // (1份打包) otherwise. When every item is take-away the two sums match, so only the
                // take-away part is written; when both sums are zero the text is empty.
                if (totalQty > 0.0F && totalQty != takeAwayQty) {
                    displayText.append(MathUtils.orderQty(totalQty));
                    displayText.append(detail.getUnitName());
                }

                if (PushConstants.isShowTable) {
                    if (takeAwayQty > 0.0F) {
                        displayText.append(MathUtils.orderQty(takeAwayQty));
                        displayText.append("份");
                    }
                } else {
                    if (takeAwayQty > 0.0F) {
                        displayText.append("(");
                        displayText.append(MathUtils.orderQty(takeAwayQty));
                        displayText.append("份打包)");
                    }
                }
                leftBean.setShowCount(displayText.toString());
            }
            leftBeans.add(leftBean);
        }
    }

    /**
     * 构建右侧面板RightBean列表
     * @param details 原始详情列表
     * @return 分组后的RightBean列表
     */
    public List<RightBean> buildRightBeans(List<KitchenControlDetailBean> details) {
        List<RightBean> rightBeans = new ArrayList<>();
        
        // 过滤和转换数据
        for (KitchenControlDetailBean item : details) {
            // An item passes only when its priority is overtime, hurry or warning and the matching
            // right-panel switch is on; all other items are dropped.
            boolean shouldAdd = (item.getPriorityState() == FoodConstants.OVERTIME && SettingPreference.getShowRightOvertime())
                    || (item.getPriorityState() == FoodConstants.HURRY && SettingPreference.getShowRightHurry())
                    || (item.getPriorityState() == FoodConstants.WARNING && SettingPreference.getShowRightWaring());
            
            if (shouldAdd) {
                RightBean rightBean = new RightBean();
                // Keeps the text after the first T and drops the last seven characters. If there
                // is no T, indexOf returns -1 and the cut starts at index 0.
                rightBean.setCallUpTime(item.getCallUpTime().substring(item.getCallUpTime().indexOf("T") + 1, item.getCallUpTime().length() - 7));
                rightBean.setGroupPointCode(item.getGroupPointCode());
                rightBean.setStandardTime(item.getStandardTime());
                rightBean.setGroupOrderName(item.getGroupOrderName());
                rightBean.setShowCount(item.getShowCount());
                rightBean.setUnitStr(item.getUnitName());
                rightBean.setShowName(item.getShowName());
                rightBean.setPriorityState(item.getPriorityState());
                rightBean.setLastQty(item.getLastQty());
                rightBean.setMethodTextAndRemark(item.getMethodTextAndRemark());
                rightBean.setHastenTimeForTimeStamp(item.getDisplayHastenTimeForTimeStamp());
                
                // 计算显示时间
                long timeSpanMinute = (item.getDetailShowTime() / 1000) / 60 - 1;
                if (item.getPriorityState() == FoodConstants.OVERTIME) {
                    rightBean.setDetailShowTime(timeSpanMinute - rightBean.getStandardTime());
                } else {
                    rightBean.setDetailShowTime(timeSpanMinute);
                }
                
                rightBeans.add(rightBean);
            }
        }
        
        // 分组处理
        if (ListUtil.isNotEmpty(rightBeans) && rightBeans.size() > 1) {
            if (rightGroups == null) {
                rightGroups = new LinkedHashMap<>();
            }
            rightGroups.clear();
            
            List<RightBean> resultBeans = new ArrayList<>();
            
            // 按不同模式分组
            if (!SettingPreference.getShowRightFoodMerge()) {
                // 按点位、菜名和优先级合并模式
                for (RightBean rightBean : rightBeans) {
                    // Point code, show name and priority form the key, so the same dish at
                    // different points stays separate.
                    String mapKey = rightBean.getGroupPointCode() + "_" 
                            + rightBean.getShowName() + "_" + rightBean.getPriorityState();
                    
                    if (rightGroups.containsKey(mapKey)) {
                        rightGroups.get(mapKey).add(rightBean);
                    } else {
                        List<RightBean> group = new ArrayList<>();
                        group.add(rightBean);
                        rightGroups.put(mapKey, group);
                    }
                }
                
                // 创建合并后的列表
                for (String key : rightGroups.keySet()) {
                    List<RightBean> group = rightGroups.get(key);
                    // The first bean of each group, in input order, serves as the template for the
                    // merged bean.
                    RightBean mergedBean = createMergedRightBean(group, group.get(0));
                    resultBeans.add(mergedBean);
                }
                
                // 排序
                Collections.sort(resultBeans);
            } else {
                // 按食品合并模式
                for (RightBean rightBean : rightBeans) {
                    // In food merge mode the point code is left out of the key, so the same dish
                    // with the same method text and priority merges across points, and
                    // createMergedRightBean sums lastQty for its count.
                    String mapKey = rightBean.getShowName() + "_" + rightBean.getMethodTextAndRemark()
                            + "_" + rightBean.getPriorityState();
                    
                    if (rightGroups.containsKey(mapKey)) {
                        rightGroups.get(mapKey).add(rightBean);
                    } else {
                        List<RightBean> group = new ArrayList<>();
                        group.add(rightBean);
                        rightGroups.put(mapKey, group);
                    }
                }
                
                // 创建合并后的列表
                for (String key : rightGroups.keySet()) {
                    List<RightBean> group = rightGroups.get(key);
                    RightBean mergedBean = createMergedRightBean(group, group.get(0));
                    resultBeans.add(mergedBean);
                }
                
                // 排序
                Collections.sort(resultBeans);
            }
            
            return resultBeans;
        }
        
        return rightBeans;
    }

    /**
     * 过滤特殊订单
     * @param details 原始详情列表
     * @return 过滤后的列表
     */
    public List<KitchenControlDetailBean> filterSpecialOrders(List<KitchenControlDetailBean> details) {
        // Before filtering, the current filter preferences are copied into shared Constants flags,
        // which PointSettingsLoader.hasSpecialFilterChanged later compares against.
        List<KitchenControlDetailBean> filteredDetails = new ArrayList<>();
        
        // 更新过滤配置
        Constants.isOnlyShowSpecial = SettingPreference.getShowSpecialOrder();
        Constants.isShowOvertime = SettingPreference.getShowOvertime();
        Constants.isShowWarning = SettingPreference.getShowWarning();
        Constants.isShowUrgent = SettingPreference.getShowUrgent();
        Constants.isShowHurry = SettingPreference.getShowHurry();

        // In special-only mode an item is kept when its priority matches a state whose switch is
        // on, so with every switch off the result is empty. Outside this mode the input list
        // itself is returned, not a copy.
        if (Constants.isOnlyShowSpecial) {
            // 特殊订单过滤模式
            for (KitchenControlDetailBean item : details) {
                if (Constants.isShowOvertime && item.getPriorityState() == FoodConstants.OVERTIME) {
                    filteredDetails.add(item);
                }
                if (Constants.isShowWarning && item.getPriorityState() == FoodConstants.WARNING) {
                    filteredDetails.add(item);
                }
                if (Constants.isShowUrgent && item.getPriorityState() == FoodConstants.URGENT) {
                    filteredDetails.add(item);
                }
                if (Constants.isShowHurry && item.getPriorityState() == FoodConstants.HURRY) {
                    filteredDetails.add(item);
                }
            }
            return filteredDetails;
        } else {
            // 直接返回所有数据
            return details;
        }
    }

    /**
     * 处理详情列表，生成左侧显示列表
     * @param details 过滤后的详情列表
     * @return 最终处理好的LeftBean列表
     */
    public List<LeftBean> getLeftBeans(List<KitchenControlDetailBean> details) {
        // 分组
        groupDetailsByKey(details);
        // 构建LeftBean列表
        buildLeftBeans();
        // 排序
        Collections.sort(leftBeans);
        // 按优先级分组
        groupLeftByPriority();
        
        // 根据是否显示相邻项目决定返回哪个列表
        if (mergeAdjoinItems()) {
            // Returns the processor's own field lists, not copies; they are cleared and refilled
            // by the next getLeftBeans call or by clearCaches.
            return mergedBeans;
        } else {
            return sortedBeans;
        }
    }

    /**
     * 清理缓存
     */
    public void clearCaches() {
        // Empties the cached collections but keeps the instances, so later calls reuse them.
        if (groupedDetails != null) {
            groupedDetails.clear();
        }
        if (leftByPriority != null) {
            leftByPriority.clear();
        }
        if (leftBeans != null) {
            leftBeans.clear();
        }
        if (sortedBeans != null) {
            sortedBeans.clear();
        }
        if (mergedBeans != null) {
            mergedBeans.clear();
        }
        if (rightGroups != null) {
            rightGroups.clear();
        }
    }
}
