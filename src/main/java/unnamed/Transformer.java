/*
 * Single-method contract: transform takes an EveryCordTaskCoroutine and an OperationContext and
 * returns an untyped result.
 */
package unnamed;

public interface Transformer {
    Object transform(EveryCordTaskCoroutine context, OperationContext operationContext);
}
