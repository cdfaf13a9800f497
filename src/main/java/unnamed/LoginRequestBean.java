package unnamed;

/**
 * What a paid-services web page sends with a "meltero://NeedLogin?" link (its JSON); the page
 * reads nothing of it.
 */
public class LoginRequestBean {
}
