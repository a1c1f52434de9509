package com.calvirio.boundtick.listener;

// 声明为 public interface，这是 Java 的接口语法，表示定义一个接口类型（ItemClickListener）
public interface ItemClickListener<T> {
    /**
     * Receives the clicked item's model together with its position.
     */
    public void itemClick(T model, int position);
}
