/*
 * Fetches index member or ranking rows and pushes them to an IStockListView. requestIndexMembers
 * picks one of two sources: the repository call hands its typed response straight to the view,
 * while the RDS path rebuilds a ResponseIndexMemberSortInfo from the socket DTOs. requestRank maps
 * four fixed codes to ranking requests whose callbacks all lead into updateRankView, which
 * performs the same DTO-to-row conversion. The view is the only shared state and is set once in
 * the constructor.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestIndexMemberSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseIndexMemberSortInfo;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.response.Response;
import com.velverio.market.module.base.mvp.BasePresenter;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSRankResponse;
import com.velverio.market.service.stockSocket.response.ResponseRDSIndexConstituentStocks;

import java.util.ArrayList;
import java.util.List;

public class IndexMemberSortPresenter implements BasePresenter {
    /**
     * Receives every result and every empty state; the presenter never replaces it.
     */
    public IStockListView view;

    public IndexMemberSortPresenter(IStockListView view) {
        this.view = view;
    }

    public void requestIndexMembers(final Context context, boolean isIndex, RequestIndexMemberSortInfo requestIndexMemberSortInfo) {
        if (isIndex) {
            // On the repository path, success casts the generic Response to
            // ResponseIndexMemberSortInfo, so the repository must deliver that type.
            StockDataRepository.getInstance().queryIndexMemberSortInfo2(requestIndexMemberSortInfo, new ReqCallBack() {

                public void onResult(ResponseIndexMemberSortInfo t) {
                    view.updateIndexMemberSortInfoView(t);
                }

                @Override
                public void fail(Response response) {
                    // On failure, the empty view is shown with the server message and the current
                    // stockStyleMode.
                    view.showEmptyView(MarketQuoteHelper.stockStyleMode,response.m_msg);
                }

                @Override
                public void success(Response response) {
                    onResult((ResponseIndexMemberSortInfo) response);
                }
            });
        } else {
            // The socket path copies the code, sort id, sort direction, start and count from the
            // request object.
            RDSRequestUtils.getInstance().requestIndexConstituentStocks(requestIndexMemberSortInfo.m_code, requestIndexMemberSortInfo.sortid, requestIndexMemberSortInfo.m_asc, requestIndexMemberSortInfo.start, requestIndexMemberSortInfo.count, new OnRDSResponseListener() {
                @Override
                public void onSuccess(BaseRDSResponse response) {
                    ResponseRDSIndexConstituentStocks responseRDSIndexConstituentStocks = (ResponseRDSIndexConstituentStocks) response;
                    ResponseRDSIndexConstituentStocks.StextDTO stext = responseRDSIndexConstituentStocks.stext;
                    // A missing stext shows the empty view with an empty message, while a missing
                    // data or list leaves the view untouched.
                    if (stext != null) {
                        ResponseRDSIndexConstituentStocks.StextDTO.DataDTO dataDTO = stext.data;
                        if (dataDTO != null) {
                            ResponseIndexMemberSortInfo responseIndexMemberSortInfo = new ResponseIndexMemberSortInfo();
                            List<ResponseRDSIndexConstituentStocks.StextDTO.DataDTO.ListDTO> list = dataDTO.list;
                            if (list != null) {
                                ArrayList<CommonRow> list1 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    ResponseRDSIndexConstituentStocks.StextDTO.DataDTO.ListDTO listDTO = list.get(i);
                                    CommonRankRowUnit commonRankRowUnit = new CommonRankRowUnit();
                                    commonRankRowUnit.m_code = listDTO.code;
                                    commonRankRowUnit.m_name = listDTO.name;
                                    // xj and zdf arrive as strings. A null or non-numeric value
                                    // makes Float.parseFloat throw, and no rows reach the view.
                                    commonRankRowUnit.m_xj = Float.parseFloat(listDTO.xj);
                                    commonRankRowUnit.m_zdf = Float.parseFloat(listDTO.zdf);
                                    list1.add(commonRankRowUnit);
                                }
                                // The rebuilt response carries m_result 1, and each row has only
                                // code, name, xj and zdf filled.
                                responseIndexMemberSortInfo.m_rows = list1;
                                responseIndexMemberSortInfo.m_result = 1;
                                view.updateIndexMemberSortInfoView(responseIndexMemberSortInfo);
                            }
                        }
                    } else {
                        view.showEmptyView(MarketQuoteHelper.stockStyleMode,"");
                    }
                }
            });
        }
    }

    @Override
    public void start() {

    }

    /**
     * Only the four listed codes send a request, and any other code does nothing. A null code
     * throws NullPointerException from the String switch.
     */
    public void requestRank(Context context, String code, RequestIndexMemberSortInfo index) {
        switch (code) {
            case "BHKDQB":
                // The cases differ only in the two market strings and the callback. For example,
                // "BHKDQB" sends "hgt" and "ggt", while "ESHDQB" sends "hgt" twice.
                RDSRequestUtils.getInstance().requestRankWithCallBack("", 16, index.m_asc, 2000, "hgt", "ggt", "zdf", 0, 1, response -> onHgtRankResponse(response));
                break;
            case "AHKSQB":
                RDSRequestUtils.getInstance().requestRankWithCallBack("", 16, index.m_asc, 2000, "hhsgt", "ggts", "zdf", 0, 1, response -> onAhkRankResponse(response));
                break;
            case "ESHDQB":
                RDSRequestUtils.getInstance().requestRankWithCallBack("", 16, index.m_asc, 2000, "hgt", "hgt", "zdf", 0, 1, response -> onEshdRankResponse(response));
                break;
            case "ESZDQB":
                RDSRequestUtils.getInstance().requestRankWithCallBack("", 16, index.m_asc, 2000, "hhsgt", "sgt", "zdf", 0, 1, response -> onEszdRankResponse(response));
                break;

        }
    }

    /**
     * The four handlers are identical: each casts to RDSRankResponse, so the request must deliver
     * that type, and then delegates to updateRankView.
     */
    public final void onHgtRankResponse(BaseRDSResponse response) {
        RDSRankResponse responseRDSRankResponse = (RDSRankResponse) response;
        updateRankView(view, responseRDSRankResponse);
    }

    public final void onAhkRankResponse(BaseRDSResponse response) {
        RDSRankResponse responseRDSRankResponse = (RDSRankResponse) response;

        updateRankView(view, responseRDSRankResponse);
    }

    public final void onEshdRankResponse(BaseRDSResponse response) {
        RDSRankResponse responseRDSRankResponse = (RDSRankResponse) response;

        updateRankView(view, responseRDSRankResponse);
    }

    public final void onEszdRankResponse(BaseRDSResponse response) {
        RDSRankResponse responseRDSRankResponse = (RDSRankResponse) response;

        updateRankView(view, responseRDSRankResponse);
    }

    /**
     * The view parameter shadows the field, and the handlers pass the field. A null response,
     * stext or list leaves the view untouched, unlike requestIndexMembers, which shows the empty
     * view when stext is missing.
     */
    public final void updateRankView(IStockListView view, RDSRankResponse responseRDSRankResponse) {
        if (responseRDSRankResponse != null) {
            ResponseIndexMemberSortInfo responseIndexMemberSortInfo = new ResponseIndexMemberSortInfo();
            RDSRankResponse.StextBean stext = responseRDSRankResponse.getStext();
            if (stext != null) {
                List<RDSRankResponse.StextBean.ListBean> list = stext.getList();
                if (list != null) {
                    ArrayList<CommonRow> list1 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        RDSRankResponse.StextBean.ListBean listDTO = list.get(i);
                        CommonRankRowUnit commonRankRowUnit = new CommonRankRowUnit();
                        commonRankRowUnit.m_code = listDTO.getCode();
                        commonRankRowUnit.m_name = listDTO.getName();
                        // As in the socket path, a null or non-numeric xj or zdf throws and stops
                        // the whole list from reaching the view.
                        commonRankRowUnit.m_xj = Float.parseFloat(listDTO.getXj());
                        commonRankRowUnit.m_zdf = Float.parseFloat(listDTO.getZdf());
                        list1.add(commonRankRowUnit);
                    }
                    responseIndexMemberSortInfo.m_rows = list1;
                    responseIndexMemberSortInfo.m_result = 1;
                    view.updateIndexMemberSortInfoView(responseIndexMemberSortInfo);
                }
            }
        }
    }
}
