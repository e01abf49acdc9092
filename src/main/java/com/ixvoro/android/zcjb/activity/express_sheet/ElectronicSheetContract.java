/*
 * Declares the contract between an electronic-sheet screen and its presenter as two nested
 * interfaces. Presenter takes query requests and single or batched dispatch and recycle
 * submissions. View takes the results, most of them keyed by an int position that points at a row
 * of the screen's list.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import com.ixvoro.android.zcjb.activity.base.ContextProvider;
import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetDispatchOrRecycleReq;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetDispatchOrRecycleResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetListDataResp;

import java.util.List;

public class ElectronicSheetContract {
    interface Presenter extends ContextProvider {

        void querySheets(int index, String productType, Long ownerUserId, Long shippingSiteId, int scanCount);

        void queryDispatchOrder(int index, Long shippingSiteId);

        void queryRange(long ownerUserId, long shippingSiteId);

        /**
         * Single-item submits carry the row position with the item, the same kind of index that
         * the View's status and list callbacks take.
         */
        void submitDispatch(ElectronicSheetDispatchOrRecycleResp.VoListDTO voListDTO, int position);

        void submitBatch(List<?> toDispatchSheets);

        void submitRecycle(ElectronicSheetDispatchOrRecycleResp.VoListDTO voListDTO, int position);

        void submitRecycleBatch(List<?> toRecycleSheets);
    }

    interface View extends Dismissible {

        void showSheetItem(ElectronicSheetListDataResp.VoListDTO voListDTO, int itemNum, String querySheetMessage, int position);

        void showSheetStatus(String message, boolean success, int position);

        void showDispatchInfo(Long customId, String customCompanyName, int totalSearchTaskNum);

        /**
         * Takes the same arguments as showSheetStatus plus an errorCode.
         */
        void showSheetStatusMessage(String message, boolean success, int position, String errorCode);

        void showDispatchList(List<ElectronicSheetDispatchOrRecycleReq> toDispatchSheets, int position);

        void showRecycleList(List<ElectronicSheetDispatchOrRecycleReq> toRecycleSheets, int position);

    }
}
