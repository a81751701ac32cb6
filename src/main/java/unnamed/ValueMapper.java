/*
 * Transform of a future's value.
 */
package unnamed;

public interface ValueMapper {
    Object map(Object input);
}
