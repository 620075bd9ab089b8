// Stand-in for the runtime's label encoding helper.
package aws.smithy.kotlin.runtime.http.util

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public fun String.encodeLabel(): String = PercentEncoding.SmithyLabel.encode(this)
