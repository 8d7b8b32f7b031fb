/*
 * HttpBaseException subtype with no fields; callers distinguish it only by type.
 */
package pt.bravitra.app.data.remote.exceptions.http

import pt.bravitra.app.data.remote.exceptions.base.HttpBaseException

class ForbiddenException : HttpBaseException()
