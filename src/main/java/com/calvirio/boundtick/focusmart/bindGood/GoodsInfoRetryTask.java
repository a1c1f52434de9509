/*
 * Runs the single delayed retry by resending the same body with delay 0, so a second
 * E01_GOODS_NO_EXIST ends with a failure toast instead of another retry.
 */
package com.calvirio.boundtick.focusmart.bindGood;

class GoodsInfoRetryTask implements Runnable {
    final GoodsInfoConsumer consumer;

    GoodsInfoRetryTask(final GoodsInfoConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.presenter.loadGoodsInfo(consumer.body, 0);
    }
}
