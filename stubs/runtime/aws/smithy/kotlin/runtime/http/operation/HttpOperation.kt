// Stand-in for the runtime's operation serializer and deserializer interfaces.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public sealed interface HttpSerializer<T> {
    public interface NonStreaming<T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

public sealed interface HttpDeserializer<T> {
    public interface NonStreaming<T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
