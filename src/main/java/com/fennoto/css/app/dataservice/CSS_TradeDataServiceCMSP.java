/*
 * Sends statement, fee, bank-card and cash in/out requests for this broker's session and turns the
 * replies into typed beans. Most request methods hand their params to sendXML with a response tag
 * and a completion flag. They keep the returned object if it has the expected type; otherwise they
 * copy only result and errMsg into a fresh bean. handleResponse is the receiving side: it picks a
 * bean class from the reply's root tag and files it with addResponeMap under the reply's msgnum.
 * Only billReport builds its own XML, posts it over HTTP and parses the answer with
 * parseBillReport.
 */
package com.fennoto.css.app.dataservice;

import android.text.TextUtils;
import android.util.Xml;

import com.evdevan.comm.utils.LogUtil;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_BankCardListRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_BankCardOperateRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_BankInfo;
import com.fennoto.css.app.dataservice.bean.CSS_BillDetail;
import com.fennoto.css.app.dataservice.bean.CSS_BillReport;
import com.fennoto.css.app.dataservice.bean.CSS_CashDepositRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashDepositWithdrawalFeeRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashInOutCancelRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashInOutModifyRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashVoucherResult;
import com.fennoto.css.app.dataservice.bean.CSS_CashWithdrawalRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_DepositEnqCancel;
import com.fennoto.css.app.dataservice.bean.CSS_DepositEnqChange;
import com.fennoto.css.app.dataservice.bean.CSS_EstmtFileContentRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_EstmtFileListRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_TiedCardAdd;
import com.fennoto.css.app.dataservice.bean.CSS_TiedCardResult;
import com.fennoto.css.app.dataservice.bean.CSS_TranFee;
import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.CashIORecordInfo;
import com.fennoto.module.dataservice.socket.response.TradeSavingGetBankInfo;
import com.fennoto.module.tradecomm.bean.BaseModule;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

import unnamed.ChallengeSocketProtocol;
import unnamed.CryptoConfig;
import unnamed.ResourceUtils;
import unnamed.TradeUserSession;
import unnamed.ErrorCodeMapper;
import unnamed.AbstractTradeApi;
import unnamed.XmlHelper;
import unnamed.HttpUtils;

/**
 * sendXML, addResponeMap, upLoadLog, msgnum and mBrokerKey are not declared in this class and come
 * from its supertypes; CSS_ExpandRequest is the same interface CSS_TradeRequestProxy implements.
 */
public class CSS_TradeDataServiceCMSP extends ChallengeSocketProtocol
        implements CSS_ExpandRequest {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference whose construction is not yet visible.
     */
    private static volatile CSS_TradeDataServiceCMSP mDataService;

    /**
     * Lazily creates the one shared instance. The unlocked null check keeps later calls free of
     * the lock. The second check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CSS_TradeDataServiceCMSP getInstance() {
        if (mDataService == null) {
            synchronized (CSS_TradeDataServiceCMSP.class) {
                if (mDataService == null) {
                    mDataService = new CSS_TradeDataServiceCMSP();
                }
            }
        }
        return mDataService;
    }

    public CSS_TradeDataServiceCMSP() {
        super();
        // billReport uses this broker key to find the logged-in user's session through
        // TradeUserSession.getByBroker, so it has to be set before any request is built.
        mBrokerKey = ResourceUtils.getString2(R.string.css_broker_key);
    }

    /**
     * Parses billReport's HTTP reply with a DOM parser. Only the first result, content and err_msg
     * elements count, and only when their first child is a text node. A result of "1" fills
     * content; any other value, including a missing result, takes the error branch and fills
     * errMsg instead.
     */
    private CSS_BillReport parseBillReport(String xmlString)
            throws ParserConfigurationException, IOException, SAXException {
        CSS_BillReport data = new CSS_BillReport();
        StringReader stringReader = new StringReader(xmlString);
        InputSource inputSource = new InputSource(stringReader);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(inputSource);
        Element itemElement = document.getDocumentElement();
        String result = null;
        NodeList nodeList = itemElement.getElementsByTagName("result");
        if (nodeList != null && nodeList.getLength() > 0) {
            // An empty element such as <result></result> has no child, and a first child that is a
            // nested element is not a text node; in either case result stays null.
            Node childNode = nodeList.item(0).getFirstChild();
            if (childNode != null && childNode.getNodeType() == Node.TEXT_NODE)
                result = childNode.getNodeValue();
        }
        if ("1".equals(result)) {
            nodeList = itemElement.getElementsByTagName("content");
            if (nodeList != null && nodeList.getLength() > 0) {
                Node childNode = nodeList.item(0).getFirstChild();
                if (childNode != null && childNode.getNodeType() == Node.TEXT_NODE)
                    data.content = childNode.getNodeValue();
            }
        } else {

            // When ErrorCodeMapper knows a message for this code, that message is used instead of
            // the server's own text; err_msg is read only when the mapper returns null.
            if (ErrorCodeMapper.getInstance().getErrorMessage(result) != null) {
                data.errMsg = ErrorCodeMapper.getInstance().getErrorMessage(result);
            } else {
                nodeList = itemElement.getElementsByTagName("err_msg");
                if (nodeList != null && nodeList.getLength() > 0) {
                    Node childNode = nodeList.item(0).getFirstChild();
                    if (childNode != null && childNode.getNodeType() == Node.TEXT_NODE)
                        data.errMsg = childNode.getNodeValue();
                }
            }
        }
        // result is copied on failure too, so callers can compare it with "1" themselves; content
        // is written only when the code was "1".
        data.result = result;
        return data;
    }

    /**
     * Builds an estmt_file_content request with user, locale, session, statement date and
     * statement type, posts it to CryptoConfig.serverUrl and parses the reply. It bypasses sendXML
     * and handleResponse. It returns null when serialization, the HTTP call or parsing throws.
     */
    @Override
    public CSS_BillReport billReport(CSS_EstmtFileContentRequestParams params) {
        try {
            XmlSerializer xmlSerializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            xmlSerializer.setOutput(writer);
            xmlSerializer.startDocument("UTF-8", true);
            // msgnum is the inherited counter: when it is 7, the attribute reads
            // estmt_file_content_7 and the counter moves on to 8.
            xmlSerializer.startTag("", "estmt_file_content");
            // 生成序号
            xmlSerializer.attribute("", "msgnum", "estmt_file_content_" + msgnum++);
            // 生成标签
            xmlSerializer.startTag("", "client_id");
            xmlSerializer.text(TradeUserSession.getByBroker(mBrokerKey).getUserName());
            xmlSerializer.endTag("", "client_id");
            xmlSerializer.startTag("", "locale_id");
            // The locale is fixed at zh_CN whatever the device settings are.
            xmlSerializer.text("zh_CN");
            xmlSerializer.endTag("", "locale_id");
            xmlSerializer.startTag("", "session_id");
            // Appending an empty string turns session_id into text for the serializer, whatever
            // its declared type.
            xmlSerializer.text(TradeUserSession.getByBroker(mBrokerKey).getUserInfo().session_id + "");
            xmlSerializer.endTag("", "session_id");
            xmlSerializer.startTag("", "statement_date");
            // The statement date and type are written as given; the serializer escapes XML special
            // characters but checks no format.
            xmlSerializer.text(params.statement_date);
            xmlSerializer.endTag("", "statement_date");
            xmlSerializer.startTag("", "statement_type");
            xmlSerializer.text(params.statement_type);
            xmlSerializer.endTag("", "statement_type");

            // 生成结束标签
            xmlSerializer.endTag("", "estmt_file_content");
            xmlSerializer.endDocument();
            writer.flush();
            // Closing a StringWriter has no effect, so toString below still returns the whole
            // document.
            writer.close();
            // 请求内容含会话信息，只记录请求类型
            LogUtil.e(AbstractTradeApi.TAG, "estmt_file_content");

            // A non-null return always carries result; it carries content only on success.
            return parseBillReport(HttpUtils.post(CryptoConfig.serverUrl, writer.toString()));

        } catch (Exception e) {
            // The request name and a fixed category string go to upLoadLog. Execution then falls
            // through to return null, so callers have to tell null apart from a result that
            // reports failure.
            upLoadLog("estmt_file_content", "android-6", e.getMessage());
        }
        return null;
    }

    /**
     * The tag estate_list_response and the flag ESTMT_FILE_LIST_RECEIVE_DATA_OVER match the
     * handleResponse branch that stores a CSS_BillDetail.
     */
    @Override
    public CSS_BillDetail billResult(CSS_EstmtFileListRequestParams params) {

        try {
            BaseModule data;
            data = sendXML("estate_list_response", params,
                    CSS_DataReceiveConfig.ESTMT_FILE_LIST_RECEIVE_DATA_OVER);
            // A null data fails instanceof and then throws on data.result, and the catch turns
            // that into a null return. Any other type keeps only result and errMsg, so the list
            // fields stay at their defaults.
            if (data instanceof CSS_BillDetail)
                return (CSS_BillDetail) data;
            else {
                CSS_BillDetail detailData = new CSS_BillDetail();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("estate_list_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public CSS_DepositEnqCancel cashInOutCancel(CSS_CashInOutCancelRequestParams params) {
        try {
            BaseModule data;
            data = sendXML("cash_inout_cancel_response", params,
                    CSS_DataReceiveConfig.CASH_INOUT_CANCEL_RESPONSE_RECEIVE_DATA_OVER);
            if (data instanceof CSS_DepositEnqCancel)
                return (CSS_DepositEnqCancel) data;
            else {
                CSS_DepositEnqCancel detailData = new CSS_DepositEnqCancel();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("cash_inout_cancel_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public CSS_DepositEnqChange cashInOutModify(CSS_CashInOutModifyRequestParams params) {
        try {
            BaseModule data;
            data = sendXML("cash_inout_modify_response", params,
                    CSS_DataReceiveConfig.CASH_INOUT_MODIFY_RESPONSE_RECEIVE_DATA_OVER);
            if (data instanceof CSS_DepositEnqChange)
                return (CSS_DepositEnqChange) data;
            else {
                CSS_DepositEnqChange detailData = new CSS_DepositEnqChange();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("cash_inout_modify_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public CSS_CashVoucherResult deposit(CSS_CashDepositRequestParams params) {
        try {
            BaseModule data;
            data = sendXML("cash_in_response", params,
                    DataReceiveConfig.DEPOSIT_RECEIVE_DATA_OVER);
            if (data instanceof CSS_CashVoucherResult)
                return (CSS_CashVoucherResult) data;
            else {
                CSS_CashVoucherResult detailData = new CSS_CashVoucherResult();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("cash_in_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public CSS_CashVoucherResult drawing(CSS_CashWithdrawalRequestParams params) {
        try {
            BaseModule data;
            data = sendXML("cash_out_response", params,
                    DataReceiveConfig.DRAWINGS_RECEIVE_DATA_OVER);
            if (data instanceof CSS_CashVoucherResult)
                return (CSS_CashVoucherResult) data;
            else {
                CSS_CashVoucherResult detailData = new CSS_CashVoucherResult();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("cash_out_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public CSS_TranFee getFee(CSS_CashDepositWithdrawalFeeRequestParams params) {
        try {
            BaseModule data;
            data = sendXML("query_cashinout_fee_response", params,
                    CSS_DataReceiveConfig.CASH_DESPOST_WITHDRAWAL_FEE_RECEIVE_DATA_OVER);
            if (data instanceof CSS_TranFee)
                return (CSS_TranFee) data;
            else {
                CSS_TranFee detailData = new CSS_TranFee();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("query_cashinout_fee_response", "android-6", e.getMessage());
        }
        return null;
    }


    /**
     * Receives one parsed reply. The root tag picks the bean class, XmlHelper.fromXml parses the
     * full reply text into it, and addResponeMap files it under msgnum with the same flag the
     * matching request passed to sendXML. Returns true for the seven tags listed here and false
     * for any other.
     */
    @Override
    public boolean handleResponse(Element element, String xml)
            throws Exception {
        String key = element.getTagName();
        // msgnum is the key the reply is filed under.
        String msgum = element.getAttribute("msgnum");
        // 添加/删除银行卡
        if ("add_bank_acc_id_response".equalsIgnoreCase(key)) {
            // Only this tag is compared case-insensitively; the other tags need an exact match.
            addResponeMap(msgum, XmlHelper.fromXml(xml, CSS_TiedCardAdd.class),
                    CSS_DataReceiveConfig.BANK_CARD_OPERATE_RECEIVE_DATA_OVER);
            return true;

        }
        // 银行卡列表/银行转账/银行账户查询
        else if ("query_bank_account_response".equals(key)) {
            // Bank card list, bank transfer and account queries share this tag and flag, so the
            // business field of a first parse picks what is stored. For bank_card_list the
            // CSS_TiedCardResult is kept. For bank_transfer the text is parsed again into
            // TradeSavingGetBankInfo. For any other value, or a null parse, it is parsed again
            // into CSS_BankInfo.
            CSS_TiedCardResult data = XmlHelper.fromXml(xml, CSS_TiedCardResult.class);
            if (data != null && TextUtils.equals(data.business, "bank_card_list")) {
                addResponeMap(msgum, data,
                        DataReceiveConfig.BANK_LIST_RECEIVE_DATA_OVER);
            } else if (data != null && TextUtils.equals(data.business, "bank_transfer")) {
                addResponeMap(msgum, XmlHelper.fromXml(xml, TradeSavingGetBankInfo.class),
                        DataReceiveConfig.BANK_LIST_RECEIVE_DATA_OVER);
            } else {
                addResponeMap(msgum, XmlHelper.fromXml(xml, CSS_BankInfo.class),
                        DataReceiveConfig.BANK_LIST_RECEIVE_DATA_OVER);
            }
            return true;
        }
        // 对账单列表
        else if ("estate_list_response".equals(key)) {
            addResponeMap(msgum, XmlHelper.fromXml(xml, CSS_BillDetail.class),
                    CSS_DataReceiveConfig.ESTMT_FILE_LIST_RECEIVE_DATA_OVER);
            return true;
        }
        // 出入金手续费
        else if ("query_cashinout_fee_response".equals(key)) {
            addResponeMap(msgum, XmlHelper.fromXml(xml, CSS_TranFee.class),
                    CSS_DataReceiveConfig.CASH_DESPOST_WITHDRAWAL_FEE_RECEIVE_DATA_OVER);
            return true;
        }// 修改出入金申请
        else if ("cash_inout_modify_response".equals(key)) {
            addResponeMap(msgum, XmlHelper.fromXml(xml, CSS_DepositEnqChange.class),
                    CSS_DataReceiveConfig.CASH_INOUT_MODIFY_RESPONSE_RECEIVE_DATA_OVER);
            return true;
        }
        //取消出入金申请
        else if ("cash_inout_cancel_response".equals(key)) {
            addResponeMap(msgum, XmlHelper.fromXml(xml, CSS_DepositEnqCancel.class),
                    CSS_DataReceiveConfig.CASH_INOUT_CANCEL_RESPONSE_RECEIVE_DATA_OVER);
            return true;
        }
        //历史资金流水
        else if ("cashio_response".equals(key)) {
            // History replies are split the same way. For business transaction_history the text is
            // parsed again into CashIORecordInfo. Otherwise this CSS_CashIORecordInfo is stored,
            // even when the parse gave null.
            CSS_CashIORecordInfo data = XmlHelper.fromXml(xml, CSS_CashIORecordInfo.class);
            if (data != null && TextUtils.equals(data.business, "transaction_history")) {
                addResponeMap(msgum, XmlHelper.fromXml(xml, CashIORecordInfo.class),
                        DataReceiveConfig.QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER);
            } else {

                addResponeMap(msgum, data,
                        DataReceiveConfig.QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER);
            }
            return true;
        } else {
            // false tells the caller that this class did not take the reply.
            return false;
        }
    }


    /**
     * Rewrites result code 0114 in place to TSCI_110_00003, so anything reading response.result
     * afterwards sees the latter; every other code is left unchanged.
     */
    @Override
    public void handleResultCode(BaseResponse response) {
        if (TextUtils.equals(response.result, "0114")) {
            response.result = "TSCI_110_00003";
        }
    }

    /**
     * Shares its tag and flag with tiedCardRecord. A stored CSS_BankInfo, filed when business was
     * neither bank_card_list nor bank_transfer, is returned as it is; any other type is cut down
     * to result and errMsg.
     */
    @Override
    public CSS_BankInfo queryBankAccount(QueryBankAccountRequestParams params) {
        // 从服务器端获取
        try {
            BaseModule data;
            data = sendXML("query_bank_account_response", params,
                    DataReceiveConfig.BANK_LIST_RECEIVE_DATA_OVER);
            if (data instanceof CSS_BankInfo)
                return (CSS_BankInfo) data;
            else {
                CSS_BankInfo detailData = new CSS_BankInfo();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("query_bank_account_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public CSS_CashIORecordInfo queryCashIORecord(CSS_CashIORequestParams params) {
        try {
            BaseModule data;
            data = sendXML("cashio_response", params,
                    DataReceiveConfig.QUERY_HIS_TRANSFER_RECEIVE_DATA_OVER);
            if (data instanceof CSS_CashIORecordInfo)
                return (CSS_CashIORecordInfo) data;
            else {
                CSS_CashIORecordInfo detailData = new CSS_CashIORecordInfo();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("cashio_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public CSS_TiedCardAdd tiedCardAddorDelete(CSS_BankCardOperateRequestParams params) {
        try {
            BaseModule data;
            data = sendXML("add_bank_acc_id_response", params,
                    CSS_DataReceiveConfig.BANK_CARD_OPERATE_RECEIVE_DATA_OVER);
            if (data instanceof CSS_TiedCardAdd)
                return (CSS_TiedCardAdd) data;
            else {
                CSS_TiedCardAdd detailData = new CSS_TiedCardAdd();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("add_bank_acc_id_response", "android-6", e.getMessage());
        }
        return null;
    }

    @Override
    public CSS_TiedCardResult tiedCardRecord(CSS_BankCardListRequestParams params) {
        try {
            BaseModule data;
            data = sendXML("query_bank_account_response", params,
                    DataReceiveConfig.BANK_LIST_RECEIVE_DATA_OVER);
            if (data instanceof CSS_TiedCardResult)
                return (CSS_TiedCardResult) data;
            else {
                CSS_TiedCardResult detailData = new CSS_TiedCardResult();
                detailData.result = data.result;
                detailData.errMsg = data.errMsg;
                return detailData;
            }
        } catch (Exception e) {
            upLoadLog("query_bank_account_response", "android-6", e.getMessage());
        }
        return null;
    }


}
