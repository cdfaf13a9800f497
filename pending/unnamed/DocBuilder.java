package unnamed;

public class DocBuilder implements ConfigConstants, DocumentHandler {
	public final ConfigProvider fallback;
	public final BuiltDocument root;
	public DocNode currentNode;
	public ConfigConstants parent;

	public DocBuilder() {
		this( (ConfigProvider) null );
	}

	public DocBuilder(ConfigProvider fallback) {
		this.currentNode = null;
		this.root = new BuiltDocument();
		this.parent = null;
		// A null fallback is replaced by ConfigConstants.provider.
		this.fallback = fallback != null ? fallback : ConfigConstants.provider;
	}

	@Override
	public void addNode(DocNode node) {
		// The first node added becomes the document root. Each later node is appended to the
		// current one and then becomes current itself.
		if ( this.currentNode == null ) {
			this.root.setRoot( node );

		} else {
			this.currentNode.appendChild( node );
		}
		this.currentNode = node;
	}

	@Override
	public void setParent(ConfigConstants parent) {
		this.parent = parent;
		this.root.setSource( parent.toString() );
	}

	@Override
	public void popNode(DocNode node) {
		// The argument is ignored; this always steps up to the current node's parent.
		this.currentNode = this.currentNode.getParent();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Adjacent character chunks are merged into the last text node instead of adding one per
		// call. A current node must exist.
		if ( this.currentNode.getLastChild() instanceof TextNode ) {
			( (TextNode) currentNode.getLastChild() ).append( ch, start, length );

		} else {
			this.currentNode.appendText( new TextNode( new String( ch, start, length ) ) );
		}
	}

	@Override
	public void startDocument() {
		// no-op
	}

	@Override
	public void endDocument() {
		// no-op
	}

	public BuiltDocument getRoot() {
		return this.root;
	}

	@Override
	public String toString() {
		if ( parent != null ) {
			return new StringBuffer( "BuildDoc: " ).append( parent.toString() ).toString();
		}
		// Returns null when no parent has been set.
		return null;
	}
}
