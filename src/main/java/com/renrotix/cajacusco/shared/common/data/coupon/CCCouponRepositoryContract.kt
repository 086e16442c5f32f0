package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep

import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult

/**
 * All operations suspend, so they must run inside a coroutine. getCouponRequestDetail,
 * setAcceptCoupon, setCancelCoupon and setDeclineCoupon take a request ID (CCCouponRequest.id),
 * not a coupon ID. requestCoupon sends date and hour as plain strings, so their format is fixed by
 * the implementation. State-changing calls return a String payload in MDataResult, and lists come
 * back as MDataListResult.
 */
@Keep
interface CCCouponRepositoryContract {

    /**
     * Obtener el listado de convenios disponibles.
     * */
    suspend fun getCoupon(): MDataListResult<CCCoupon>

    /**
     * Obtener el detalle de un convenio con ID.
     * @param couponId ID del convenio.
     * @return MResult encapsulado con el modelo de datos.
     * */
    suspend fun getCouponDetail(
        couponId: Int
    ): MDataResult<CCCoupon>

    /**
     * Realizar la solicitud para el uso de un convenio.
     * @param couponId ID del convenio.
     * @param date Fecha solicitada.
     * @param hour Hora solicitada.
     * */
    suspend fun requestCoupon(
        couponId: Int,
        date: String,
        hour: String
    ): MDataResult<String>

    /**
     * Obtener el listado de mis transacciones a convenios.
     * */
    suspend fun getMyTransactionCoupon(): MDataListResult<CCCouponRequest>

    /**
     * Obtener el detalle de una comprobación de transacción.
     * @param requestId ID del comprobante a revisar estado.
     * @return MResult encapsulado con el modelo de datos.
     * */
    suspend fun getCouponRequestDetail(
        requestId: Int
    ): MDataResult<CCCouponRequest>

    /**
     * Obtener el listado de solicitudes de convenios.
     * */
    suspend fun getCouponRequest(): MDataListResult<CCCouponRequest>

    /**
     * Aceptar solicitud de convenio.
     * @param requestId ID de la solicitud.
     * */
    suspend fun setAcceptCoupon(
        requestId: Int
    ): MDataResult<String>

    /**
     * Cancelar solicitud de convenio.
     * @param requestId ID de la solicitud.
     * */
    suspend fun setCancelCoupon(
        requestId: Int
    ): MDataResult<String>

    /**
     * Rechazar solicitud de convenio.
     * @param requestId ID de la solicitud.
     * @param reason Motivo del rechazo.
     * */
    suspend fun setDeclineCoupon(
        requestId: Int,
        reason: String
    ): MDataResult<String>

}
