/*
 * A source-retained annotation that tags Int values as error codes; its companion holds the codes
 * and turns one into a display message.
 */
package mode.settings.errors

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class ErrorCodes {

    companion object ErrorType {

        /**
         * 未获取到定位信息
         */
        const val NO_LOCATION = 1

        /**
         * http异常
         */
        const val HTTP_ERROR = 2

        /**
         * 业务错误
         */
        const val BIZ_ERROR = 3

        /**
         * Unlisted values, such as 0 or 4, get the generic fallback text.
         */
        fun errorMessage(@ErrorCodes errno: Int): String {
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }
    }
}
