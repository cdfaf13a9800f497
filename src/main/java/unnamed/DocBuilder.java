/*
 * Builds an in-memory sparta Document from parser callbacks. addNode opens an element under the
 * current one, characters adds text to it, and popNode closes it by moving back to its parent.
 * Calls must nest, and characters needs an open element.
 */
package unnamed;

import com.hp.hpl.sparta.Document;
import com.hp.hpl.sparta.Element;
import com.hp.hpl.sparta.ParseLog;
import com.hp.hpl.sparta.Text;

public class DocBuilder implements ConfigConstants, DocumentHandler {
	public final ParseLog fallback;
	public final Document root;
	public Element currentNode;
	public ConfigConstants parent;

	public DocBuilder() {
		this( (ParseLog) null );
	}

	public DocBuilder(ParseLog fallback) {
		this.currentNode = null;
		this.root = new Document();
		this.parent = null;
		// A null log is replaced by the shared provider from ConfigConstants.
		this.fallback = fallback != null ? fallback : ConfigConstants.provider;
	}

	@Override
	public void addNode(Element node) {
		// The first element added becomes the document root; each later one is appended to the
		// element currently open.
		if ( this.currentNode == null ) {
			this.root.setDocumentElement( node );

		} else {
			this.currentNode.appendChild( node );
		}
		this.currentNode = node;
	}

	@Override
	public void setParent(ConfigConstants parent) {
		this.parent = parent;
		this.root.setSystemId( parent.toString() );
	}

	@Override
	public void popNode(Element node) {
		this.currentNode = this.currentNode.getParentNode();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Consecutive character chunks merge into the existing last Text child rather than
		// creating sibling text nodes.
		if ( this.currentNode.getLastChild() instanceof Text ) {
			( (Text) currentNode.getLastChild() ).appendData( ch, start, length );

		} else {
			this.currentNode.appendChild( new Text( new String( ch, start, length ) ) );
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

	public Document getRoot() {
		return this.root;
	}

	@Override
	public String toString() {
		if ( parent != null ) {
			return new StringBuffer( "BuildDoc: " ).append( parent.toString() ).toString();
		}
		return null;
	}
}
