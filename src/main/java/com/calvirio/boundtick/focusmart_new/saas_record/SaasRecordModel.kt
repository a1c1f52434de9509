/*
 * Declares SaasRecordModel implementing SaasRecordPresenterApi, with no members of its own.
 */
package com.calvirio.boundtick.focusmart_new.saas_record

class SaasRecordModel : SaasRecordContract.SaasRecordPresenterApi {

}
