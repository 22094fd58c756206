package json.param.data;

/**
 * Thrown when a value cannot be put into a JSON parameter object.
 */
public class JsonParamException extends RuntimeException {
}
