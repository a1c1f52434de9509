/*
 * Supplies a new SaasRecordModel on each getModel call; onStart does nothing.
 */
package com.calvirio.boundtick.focusmart_new.saas_record

/**
 *@Description: 菜单（Saas记录）
 *
 */
class SaasRecordFragment : SaasRecordContract.SaasRecordBasePresenter() {
    override fun onStart() {

    }

    override fun getModel(): SaasRecordModel =
        SaasRecordModel()

}
