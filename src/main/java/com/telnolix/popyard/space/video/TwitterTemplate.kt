package com.telnolix.popyard.space.video

/**
 * Page for a Twitter clip; "(((content)))" is replaced by the clip's embed markup.
 */
val twitterTemplate = """<!DOCTYPE html>
<html>
<head>
<meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<style>
body { margin: 0; padding: 0; background: #000000; }
.content { width: 100%; }
.content iframe, .content video, .content img { max-width: 100%; }
</style>
</head>
<body>
<div class="content">(((content)))</div>
</body>
</html>
"""
