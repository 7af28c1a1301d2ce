// Stands in for the QR code scanner plugin's platform view (not served): the channel its scans are
// reported on (plugin/bridge/DispatchHandler's barcode callback).
package scanner

import io.flutter.plugin.common.MethodChannel

class QrScannerView(@JvmField val channel: MethodChannel)
