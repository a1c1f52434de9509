/*
 * A serializable account record whose equality and hash both use the account name and the consent
 * flag.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class UserInfo(val accountName:String, val isConsentAgreement:Boolean): Serializable {

        override fun equals(other: Any?): Boolean {
                if (other is UserInfo){
                        return accountName == other.accountName
                                && isConsentAgreement == other.isConsentAgreement
                }
                return false
        }

        override fun hashCode(): Int {
                // Equal objects share both fields, so they get equal hashes; integer division
                // halves each part first, so true's 1231 adds 615.
                return (accountName.hashCode()/2) + (isConsentAgreement.hashCode()/2)
        }
}
