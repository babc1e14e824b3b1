"""Writes a data binding class (flc.ast.databinding.<Layout>Binding) for each layout: a public final
field for each view with an android:id, typed by its tag, found in the root view given to the
constructor."""
import os, re, sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PKG = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
            'TextureView': 'android.view', 'WebView': 'android.webkit'}
src, out = sys.argv[1], sys.argv[2]
os.makedirs(os.path.join(out, 'flc/ast/databinding'), exist_ok=True)


def camel(name, upper=False):
    parts = name.split('_')
    s = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return s[:1].upper() + s[1:] if upper else s


for file in sorted(os.listdir(src)):
    if not file.endswith('.xml'):
        continue
    fields = {}
    for el in ET.parse(os.path.join(src, file)).iter():
        m = re.match(r'@\+?id/(\w+)$', el.get(ANDROID + 'id', ''))
        if m and el.tag not in ('include', 'fragment', 'merge'):
            tag = el.tag if '.' in el.tag else VIEW_PKG.get(el.tag, 'android.widget') + '.' + el.tag
            fields.setdefault(m.group(1), tag)
    cls = camel(file[:-4], True) + 'Binding'
    body = ['package flc.ast.databinding;', '',
            'public class %s extends androidx.databinding.ViewDataBinding {' % cls]
    body += ['    public final %s %s;' % (t, camel(i)) for i, t in fields.items()]
    body += ['', '    public %s(android.view.View root) {' % cls]
    body += ['        %s = root.findViewById(flc.ast.R.id.%s);' % (camel(i), i) for i in fields]
    body += ['    }', '}', '']
    with open(os.path.join(out, 'flc/ast/databinding', cls + '.java'), 'w') as f:
        f.write('\n'.join(body))
