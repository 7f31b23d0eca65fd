/*
 * Wraps an Api client, made by Api.create(), for appointment requests.
 */
package dorlelor.app.com.yesmadamservices.module.appointment

import dorlelor.app.com.yesmadamservices.core.Api

class AppointmentRepository {

  private val api = Api.create()

  suspend fun delayAppointment() {
  }
}
