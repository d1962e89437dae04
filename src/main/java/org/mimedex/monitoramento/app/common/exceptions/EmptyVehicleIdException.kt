/*
 * Parameter failure without a message, shown through the vehicle_id_required string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class EmptyVehicleIdException : ParamException()
