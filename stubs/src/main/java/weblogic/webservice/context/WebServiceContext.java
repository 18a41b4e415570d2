package weblogic.webservice.context;

/**
 * 替身（stand-in）：WebLogic 的服务上下文
 */
public class WebServiceContext {
}
