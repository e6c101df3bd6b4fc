/*
 * Nested constant interfaces that hold string keys for order data, split into parameter keys and
 * action names. Senders and receivers must use the same constant, because the string values are
 * compared exactly as written.
 */
package app.order;

public interface OrderKeys {

    interface OrderConstants {

        /**
         * Names for values passed with an order, such as its id, travel id, pay status and
         * passenger.
         */
        interface ParamKeys {
            String PARAMS_DATA = "params_data";
            String PARAMS_OID = "params_oid";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String PARAMS_PAY_STATUS = "params_pay_status";
            String O_STATE = "o_state";
            String IM_PRODUCT_ID = "im_product_id";
            /**
             * This value is camel-case, unlike the other snake_case values, so it must be matched
             * in that exact form.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String ORDER_BUSINESS_ID = "order_business_id";
        }

        /**
         * Action names for order events: status changes, finishing, route changes, errors,
         * cancellation by either side and payment.
         */
        interface ActionKeys {

            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";

            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";

            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";

            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";

            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

            /**
             * This value is upper-case, unlike the other lower-case action values.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
        }
    }
}
