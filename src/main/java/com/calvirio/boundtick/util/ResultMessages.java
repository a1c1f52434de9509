/*
 * Maps error codes returned by three back-end services to user-facing text taken from the app's
 * string resources through the application context. Each method switches on the exact code string
 * and returns the matching resource string, with its own fallback for codes it does not list. The
 * code sets differ per method, though "9991" gives the expired-login text in all three.
 */
package com.calvirio.boundtick.util;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.MyApplication;

/**
 * Holds no state; every method is static and reads its strings through MyApplication.getContext()
 * at the moment of the call.
 */
public class ResultMessages {

	/**
	 * A null err_code throws NullPointerException, because a switch on a String calls hashCode on
	 * it. Matching is exact with no trimming, so " 20001" with a leading space falls through to
	 * the default.
	 */
	public static String getAuroraMessage(String err_code){
		String message;
		switch (err_code) {
			// This case appears first in each of the three methods and always yields the same
			// expired-login string.
			case  "9991":
				message = MyApplication.getContext().getString(R.string.login_expired);
				break;
			// 999 yields the generic HTTP failure text, the same string that getAllStarMessage
			// uses as its fallback.
			case "999":
				message=MyApplication.getContext().getString(R.string.toast_http_fail);
				break;
			// The table maps a success code as well as failures, so a caller gets a message string
			// for 20000 too.
			case "20000":
				message = MyApplication.getContext().getString(R.string.aurora_succeed);
				break;
			case "20001":
				message = MyApplication.getContext().getString(R.string.aurora_system_error);
				break;
			case "20002":
				message = MyApplication.getContext().getString(R.string.aurora_timeout);
				break;
			case "20003":
				message = MyApplication.getContext().getString(R.string.aurora_expired_request);
				break;
			case "20004":
				message = MyApplication.getContext().getString(R.string.aurora_sign_error);
				break;
			case  "20005":
				message = MyApplication.getContext().getString(R.string.aurora_no_data);
				break;
			case "20006":
				message = MyApplication.getContext().getString(R.string.aurora_param_type_error);
				break;
			case "20007":
				message = MyApplication.getContext().getString(R.string.aurora_arg_is_empty);
				break;
			case "20008":
				message = MyApplication.getContext().getString(R.string.aurora_arg_is_invalid);
				break;
			case "20009":
				message = MyApplication.getContext().getString(R.string.aurora_duplicate_data);
				break;
			case "20010":
				message = MyApplication.getContext().getString(R.string.aurora_permission_denied);
				break;
			case "20011":
				message = MyApplication.getContext().getString(R.string.aurora_customer_unusable);
				break;
			case "20012":
				message = MyApplication.getContext().getString(R.string.aurora_store_unusable);
				break;
			case "20013":
				message = MyApplication.getContext().getString(R.string.aurora_user_unusable);
				break;
			case "20014":
				message = MyApplication.getContext().getString(R.string.aurora_template_unusable);
				break;
			case "20015":
				message = MyApplication.getContext().getString(R.string.aurora_sku_unusable);
				break;
			case "20016":
				message = MyApplication.getContext().getString(R.string.aurora_device_unusable);
				break;
			case "20017":
				message = MyApplication.getContext().getString(R.string.aurora_unsupported_file_type_error);
				break;
			case "20018":
				message = MyApplication.getContext().getString(R.string.aurora_upload_fail_error);
				break;
			case "20019":
				message = MyApplication.getContext().getString(R.string.aurora_download_fail_error);
				break;
			case "20020":
				message = MyApplication.getContext().getString(R.string.aurora_insufficient_resources_error);
				break;
			// The 200xx cases run without gaps from 20000 to 20022; the codes after this one start
			// at 21102.
			case  "20021":
				message = MyApplication.getContext().getString(R.string.aurora_http_connect_error);
				break;
			case "20022":
				message = MyApplication.getContext().getString(R.string.aurora_not_matched_to_page);
				break;
			case  "21102":
				message = MyApplication.getContext().getString(R.string.aurora_failed_to_quote_materials);
				break;
			case "21103":
				message = MyApplication.getContext().getString(R.string.aurora_marketing_template_release_error);
				break;
			case "21104":
				message = MyApplication.getContext().getString(R.string.aurora_marketing_template_cancel_release_error);
				break;
			case "21105":
				message = MyApplication.getContext().getString(R.string.aurora_customer_marketing_template_can_be_cancelled);
				break;
			case "21106":
				message = MyApplication.getContext().getString(R.string.aurora_esl_template_layout_error);
				break;
			case "21107":
				message = MyApplication.getContext().getString(R.string.aurora_device_resolution_does_not_match_template);
				break;
			case "21108":
				message = MyApplication.getContext().getString(R.string.aurora_customer_template_non_existent_store_template_can_not_be_cancelled);
				break;
			case "21109":
				message = MyApplication.getContext().getString(R.string.aurora_idea_does_not_exist);
				break;
			// Only 21202 is listed in the 212xx range, and 21302 to 21304 in the 213xx range.
			case "21202":
				message = MyApplication.getContext().getString(R.string.aurora_not_enough_stock);
				break;
			case "21302":
				message = MyApplication.getContext().getString(R.string.aurora_undefined_error_error);
				break;
			case "21303":
				message = MyApplication.getContext().getString(R.string.aurora_distribute_fail);
				break;
			case "21304":
				message = MyApplication.getContext().getString(R.string.aurora_distribute_timeout);
				break;
			// Any code not listed, such as "20023" or "21101", gets the unknown-error text.
			default:
				message = MyApplication.getContext().getString(R.string.unkonw_error);
				break;
		}
		return message;
	}
	
	/**
	 * A null err_code throws here too. Unlike the other two methods, this one has a case for the
	 * empty string, which maps to the dbd string instead of reaching the fallback.
	 */
	public static String getPrisMartMessage(String err_code){
		String message;
		switch (err_code) {
			case  "9991":
				message = MyApplication.getContext().getString(R.string.login_expired);
				break;
            case "":
                message = MyApplication.getContext().getString(R.string.dbd);
                break;
			case "1002":
				message = MyApplication.getContext().getString(R.string.shopwep_1002);
				break;
			case "1003":
				message = MyApplication.getContext().getString(R.string.shopwep_1003);
				break;
			case "1004":
				message = MyApplication.getContext().getString(R.string.shopwep_1004);
				break;
			case "1005":
				message = MyApplication.getContext().getString(R.string.shopwep_1005);
				break;
			case "1006":
				message = MyApplication.getContext().getString(R.string.shopwep_1006);
				break;
            case "1007":
                message = MyApplication.getContext().getString(R.string.shopwep_1007);
                break;
            case "1008":
                message = MyApplication.getContext().getString(R.string.shopwep_1008);
                break;
            // 1508 sits outside the consecutive 1002 to 1008 run and maps to its own string rather
            // than to a shopwep entry.
            case "1508":
                message = MyApplication.getContext().getString(R.string.text_no_use_vh);
                break;
			// Two-digit codes keep their leading zero as part of the key, so "1" does not match
			// "01" and gets the busy fallback.
			case "01":
				message = MyApplication.getContext().getString(R.string.sql_err);
				break;
			case "02":
				message = MyApplication.getContext().getString(R.string.eslid_err);
				break;
			case "03":
				message = MyApplication.getContext().getString(R.string.goodsnumber_err);
				break;
            case "04":
                message = MyApplication.getContext().getString(R.string.busy);
                break;
            case "05":
                message = MyApplication.getContext().getString(R.string.btsid_err);
                break;
            case "06":
                message = MyApplication.getContext().getString(R.string.goodsnumber_stay_query);
                break;
			// Unknown codes get the same busy text as "04", so the two cannot be told apart from
			// the returned message alone.
			default:
				message = MyApplication.getContext().getString(R.string.busy);
				break;
		}
		return message;
	}

	/**
	 * Codes here are letter-prefixed strings and matching is case-sensitive, so "c0301" in lower
	 * case falls to the default.
	 */
	public static String getAllStarMessage(String err_code){
		String message;
		switch (err_code) {
			case  "9991":
				message = MyApplication.getContext().getString(R.string.login_expired);
				break;
			case "C0301":
				message = MyApplication.getContext().getString(R.string.nonexistent_uri);
				break;
			case "C0302":
				message = MyApplication.getContext().getString(R.string.nonexistent_application);
				break;
			case "C0102":
				message = MyApplication.getContext().getString(R.string.invalid_token);
				break;
			// C0102 and C0105 both map to the invalid-token text, while C0109 has a separate
			// refresh-token message.
			case "C0105":
				message = MyApplication.getContext().getString(R.string.invalid_token);
				break;
			case "C0109":
				message = MyApplication.getContext().getString(R.string.invalid_refresh_token);
				break;
			case "C0110":
				message = MyApplication.getContext().getString(R.string.invalid_client);
				break;
			case "A0201":
				message = MyApplication.getContext().getString(R.string.user_does_not_exist);
				break;
			case "A0211":
				message = MyApplication.getContext().getString(R.string.old_password_wrong);
				break;
			case "A0212":
				message = MyApplication.getContext().getString(R.string.do_not_change_others_uer_passwords);
				break;
			case "A0304":
				message = MyApplication.getContext().getString(R.string.no_permission_to_operator_org_or_terminal);
				break;
			case "A0302":
				message = MyApplication.getContext().getString(R.string.no_permission_to_access_the_resources);
				break;
			case "A0401":
				message = MyApplication.getContext().getString(R.string.illegal_input_parameters);
				break;
			case "A0428":
				message = MyApplication.getContext().getString(R.string.this_org_terminal_does_not_exist);
				break;
			case "A0432":
				message = MyApplication.getContext().getString(R.string.this_article_does_not_exist);
				break;
			case "A0429":
				message = MyApplication.getContext().getString(R.string.this_article_already_exists);
				break;
			case "A0510":
				message = MyApplication.getContext().getString(R.string.illegal_article);
				break;
			case "A0512":
				message = MyApplication.getContext().getString(R.string.data_format_error);
				break;
			// Unknown codes reuse the HTTP-failure text that getAuroraMessage returns for 999.
			default:
				message = MyApplication.getContext().getString(R.string.toast_http_fail);
				break;
		}
		return message;
		
	}

}
