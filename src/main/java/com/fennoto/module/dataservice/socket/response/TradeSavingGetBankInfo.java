/*
 * Reads the query_bank_account_response reply into a records wrapper holding a flat list of bank
 * account rows whose attributes map to string fields. getBankName builds a display name for the
 * language LanguageUtils reports, choosing the simplified, traditional or default name and, unless
 * it already starts with a three-digit code in parentheses, prefixing the code from getBankId. The
 * toString methods nest, so printing the response prints its records, which prints every row.
 */
package com.fennoto.module.dataservice.socket.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import unnamed.LanguageUtils;

@Root(name = "query_bank_account_response", strict = false)
public class TradeSavingGetBankInfo extends BaseResponse
{
	/**
	 * True only when the response, its records and the row list are all non-null; an empty but
	 * present list still passes.
	 */
	public static boolean isNotNull(TradeSavingGetBankInfo tradeSavingGetBankInfo)
	{
		return tradeSavingGetBankInfo != null && tradeSavingGetBankInfo.records != null && tradeSavingGetBankInfo.records.row != null;
	}

	/**
	 * The nested type is named records, the same as the field declared below it; Java tells them
	 * apart by context.
	 */
	@Root(name = "records", strict = false)
	public static class records implements Serializable
	{
		/**
		 * Rows sit directly inside records with no wrapper element; required = false lets a
		 * records element without rows parse.
		 */
		@ElementList(name = "row", required = false, inline = true)
		public List<RowItem> row;

		@Root(name = "row", strict = false)
		public static class RowItem implements Serializable
		{
			@Attribute(required = false)
			public String fps_id;

			@Attribute(required = false)
			public String fpsflag;

			@Attribute(required = false)
			public String fps_email;

			@Attribute(required = false)
			public String fps_phone;

			@Attribute(required = false)
			public String bank_user_id;

			/**
			 * 银行 ID 号
			 */
			@Attribute(required = false)
			public String bank_id;
			
			/**
			 * 银行 code 号
			 */
			@Attribute(required = false)
			public String bank_code;

			@Attribute(required = false)
			public String edda_provider_code;

			@Attribute(required = false)
			public String max_transfer_limit;

			@Attribute(required = false)
			public String bank_name;
			
			@Attribute(required = false)
			public String bank_name_gb;
			@Attribute(required = false)
			public String bank_name_big5;

			@Attribute(required = false)
			public String bank_type;

			@Attribute(required = false)
			public String ccy;

			@Attribute(required = false)
			public String trade_type;

			@Attribute(required = false)
			public String bank_account;

			@Attribute(required = false)
			public String holder_name;

			@Attribute(required = false)
			public String account_interface_type;

			@Attribute(required = false)
			public String dict_prompt;

			@Attribute(required = false)
			public String id_kind;

			@Attribute(required = false)
			public String id_no;

			@Attribute(required = false)
			public String client_name;

			@Attribute(required = false)
			public String isdefault;

			@Attribute(required = false)
			public String bankswift;

			@Attribute(required = false)
			public String bankaddress;

			@Attribute(required = false)
			public String companyname;

			@Attribute(required = false)
			public String payee_name;

			@Attribute(required = false)
			public String edda_use;

			@Attribute(required = false)
			public String bank_method;
			
			
			/**
			 * Uses bank_code only when bank_id is null or empty and bank_code is exactly three
			 * digits, since matches tests the whole string. Example: bank_id null and bank_code
			 * "012" gives "012"; bank_code "12A" gives bank_id, here null.
			 */
			public String getBankId(){

				if(TextUtils.isEmpty(bank_id)&&!TextUtils.isEmpty(bank_code)&&bank_code.matches("\\d{3}")){
					return bank_code;
				}else{
					return bank_id;
				}
			}
			/**
			 * Picks the name by language; when the localized name is null it falls through to the
			 * later checks and finally to bank_name, returning null if that is null too. The regex
			 * accepts a (ddd) prefix only at the very start. Example: bank_name "Sample Bank" with
			 * getBankId "012" gives "(012)Sample Bank", while "(012)Sample Bank" comes back
			 * unchanged.
			 */
			public String getBankName(){
				if(TextUtils.equals(LanguageUtils.SIMPLIFIED_CHINESE,LanguageUtils.getLanguage())){
					if(bank_name_gb!=null&&!bank_name_gb.matches("\\(\\d{3}\\).*")){
						return "("+getBankId()+")"+bank_name_gb;
					}else if(bank_name_gb!=null){
						return bank_name_gb;
					}
				}
				if(TextUtils.equals(LanguageUtils.TRADITIONAL_CHINESE,LanguageUtils.getLanguage())){
					if(bank_name_big5!=null&&!bank_name_big5.matches("\\(\\d{3}\\).*")){
						return "("+getBankId()+")"+bank_name_big5;
					}else if(bank_name_big5!=null){
						return bank_name_big5;
					}
				}
				// Default branch for any other language, or when the localized name was null.
				if(bank_name!=null&&!bank_name.matches("\\(\\d{3}\\).*")){
					return "("+getBankId()+")"+bank_name;
				}
				return bank_name;
			
				
			}
			@Override
			public String toString()
			{
				// Prints every attribute, each quoted, with a leading newline so each row starts
				// on its own line inside the list output.
				return "\nRowItem{" + "fps_id='" + fps_id + '\'' + ", fpsflag='" + fpsflag + '\'' + ", fps_email='" + fps_email + '\'' + ", fps_phone='"
						+ fps_phone + '\'' + ", bank_user_id='" + bank_user_id + '\'' + ", bank_id='" + bank_id + '\'' + ", bank_code='" + bank_code + '\'' + ", edda_provider_code='" + edda_provider_code + '\''
						+ ", max_transfer_limit='" + max_transfer_limit + '\'' + ", bank_name='" + bank_name + '\'' + ", bank_name_gb='" + bank_name_gb + '\'' + ", bank_name_big5='" + bank_name_big5 + '\'' + ", bank_type='"
						+ bank_type + '\'' + ", ccy='" + ccy + '\'' + ", trade_type='" + trade_type + '\'' + ", bank_account='" + bank_account + '\'' + ", holder_name='" + holder_name + '\'' + ", account_interface_type='"
						+ account_interface_type + '\'' + ", dict_prompt='" + dict_prompt + '\'' + ", id_kind='" + id_kind + '\'' + ", id_no='" + id_no + '\'' + ", client_name='" + client_name + '\'' + ", isdefault='"
						+ isdefault + '\'' + ", bankswift='" + bankswift + '\'' + ", bankaddress='" + bankaddress + '\'' + ", companyname='" + companyname + '\'' + ", payee_name='" + payee_name + '\'' + ", edda_use='"
						+ edda_use + '\'' + ", bank_method='" + bank_method + '\'' + '}';
			}
		}

		/**
		 * Leading newlines put the row list on its own line; each row's toString adds its own.
		 */
		@Override
		public String toString()
		{
			return "\nrecords{" + "\nrow=" + row + '}';
		}
	}

	@Element(required = false)
	public records records;

	/**
	 * Besides records, prints fields inherited from BaseResponse, such as msgnum, result and
	 * errMsg, since this class declares none of them.
	 */
	@Override
	public String toString()
	{
		return "\nTradeSavingGetBankInfo{" + "\nrecords=" + records
				+ ", msgnum='" + msgnum + '\'' + ", begin='" + begin + '\'' + ", str_begin='" + str_begin + '\'' + ", count='" + count + '\''
				+ ", sum_page='" + sum_page + '\'' + ", all_count='" + all_count + '\'' + ", result='" + result + '\'' + ", errMsg='"
				+ errMsg + '\'' + ", brokerKey='" + brokerKey + '\'' + ", orginResult='" + orginResult + '\'' + ", showResultMsg=" + showResultMsg
				+ '}';
	}
}
