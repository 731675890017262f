/*
 * Orders scopes by comparing their scope URIs with compareTo, for example to sort scope lists.
 */
package signin.parcel;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator<Scope>  {
  @Override
  public  int compare(Scope scope, Scope o) {
    return scope.getScopeUri().compareTo(o.getScopeUri());
  }
}
