package stark.common.basic.bean;

import java.io.Serializable;

/**
 * Base of the app's data beans: plain and serializable.
 */
public class BaseBean implements Serializable {
}
