package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend codes 5403 and 5405: the purchase history has no chart data.
 */
class NoChartDataAvailableException(apiError: ApiError) : ApiBaseException(apiError)
