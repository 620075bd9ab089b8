package aws.sdk.kotlin.services.mediapackagev2.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class of every error this client throws for MediaPackage V2, and the error used for a code
 * no typed exception maps or a body that can't be read.
 */
public open class MediaPackageV2Exception : ServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
