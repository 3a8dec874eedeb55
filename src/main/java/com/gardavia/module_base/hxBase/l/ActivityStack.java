/*
 * Keeps a process-wide list of open activities so code can finish the newest one, every one of a
 * given class, or all of them. The singleton and the static stack are created together under a
 * class lock.
 */
package com.gardavia.module_base.hxBase.l;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {
    private static volatile ActivityStack instance = null;
    private static Stack<Activity> activities;

    private ActivityStack() {
    }

    // 对外提供获取 ActivityStack 实例的方法,使用双层检查机制
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    activities = new Stack<Activity>();
                }
            }
        }
        return instance;
    }

    /**
     * 将当前Activity推入栈中
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }

    /**
     * 结束当前Activity
     */
    public void finishLast() {
        // Throws NoSuchElementException when the stack is empty; otherwise finishes the most
        // recently pushed activity.
        finishActivity(activities.lastElement());
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivitiesOfClass(Class<?> clazz) {
        try {
            // 遍历副本,避免在遍历时移除元素
            for (Activity activity : new ArrayList<>(activities)) {
                // Class equality matches the exact class only, so subclasses of clazz are left
                // open.
                if (activity.getClass().equals(clazz)) {
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束所有activity
     */
    public void finishAll() {
        // The size is read once and nothing is removed inside the loop, so the indices stay valid;
        // the stack is emptied only by clear() afterwards.
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }
}
