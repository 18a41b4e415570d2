package weblogic.webservice.context;

/**
 * 替身（stand-in）：没有可加入的服务上下文
 */
public class ContextNotFoundException extends Exception {
}
