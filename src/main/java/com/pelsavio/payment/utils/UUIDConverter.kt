/*
 * Moshi adapter that reads and writes UUID values as their standard string form; UUID.fromString
 * throws on malformed text.
 */
package com.pelsavio.payment.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

object UUIDConverter {

	@FromJson
	fun fromJson(string: String): UUID {
		return UUID.fromString(string)
	}

	@ToJson
	fun toJson(uuid: UUID): String {
		return uuid.toString()
	}

}
